/*
 * Adds up pause time: paused stamps the current moment and play adds the milliseconds since that
 * stamp to both deltaT and deltaA.
 */
package taltelin.mpress.classes;

public class PauseActivity {
    public Boolean onPause = false;
    public long startTraining;
    public long startActivity;
    private long pauseTime;
    public long deltaT = 0;
    public long deltaA = 0;
    public void paused(){
        pauseTime = System.currentTimeMillis();
    }
    public void play(){
        long now = System.currentTimeMillis();
        deltaT += (now - pauseTime);
        deltaA += (now - pauseTime);
    }
}
