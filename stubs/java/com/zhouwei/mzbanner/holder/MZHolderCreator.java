// Stand-in for MZBannerView (com.zhouwei.mzbanner), written for this app.
package com.zhouwei.mzbanner.holder;

/**
 * Gives a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
