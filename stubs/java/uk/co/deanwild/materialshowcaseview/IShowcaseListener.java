/*
 * Stand-in for uk.co.deanwild.materialshowcaseview.IShowcaseListener (deanwild's MaterialShowcaseView,
 * which no registry serves): told when a showcase overlay is shown and when it is dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {

    void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView);

    void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView);
}
