/*
 * Mutable record for one list row; the adapter displays id, name, img and hard, and toggles
 * selected.
 */
package taltelin.mpress.helpers.dragd;

public class DragItem {
    public Integer id;
    public Integer img;
    public String name;
    public Boolean selected;
    public Integer hard;
    public DragItem(int _id, int _img, String _name, Boolean _selected, int _hard){
        id = _id;
        img = _img;
        name = _name;
        selected = _selected;
        hard = _hard;
    }
}
