/*
 * Passes each list item click, with its parent, view, position and id unchanged, to
 * Questions.onQuestionClick on the screen given at construction.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class QuestionsItemClickListener implements AdapterView.OnItemClickListener {
    private final Questions questions;

    public QuestionsItemClickListener(Questions questions) {
        this.questions = questions;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.questions.onQuestionClick(parent, view, position, id);
    }
}
