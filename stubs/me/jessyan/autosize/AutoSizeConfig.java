/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves:
   only the members this app calls. */
package me.jessyan.autosize;

/**
 * Holds the design width and the single adapt listener.
 */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int mDesignWidthInDp;
    private onAdaptListener mOnAdaptListener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
    }

    onAdaptListener getOnAdaptListener() {
        return mOnAdaptListener;
    }

    int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    void setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
    }
}
