/* Stand-in for Fragmentation (me.yokeyword.fragmentation): only the members this app calls, written from the app's callers. */
package me.yokeyword.fragmentation;

/**
 * A support-v4 Fragment that SupportActivityDelegate shows and hides.
 */
public interface ISupportFragment {

    /** Called each time the fragment becomes the shown one. */
    void onSupportVisible();
}
