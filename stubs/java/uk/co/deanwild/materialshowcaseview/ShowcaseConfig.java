/*
 * Stand-in for uk.co.deanwild.materialshowcaseview.ShowcaseConfig (deanwild's MaterialShowcaseView,
 * which no registry serves): the settings of a MaterialShowcaseSequence; here only the delay between
 * its steps.
 */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    private long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    long getDelay() {
        return delay;
    }
}
