/*
 * Shows a row of four share-channel buttons and forwards taps to one listener. Every constructor
 * ends in the three-argument one, which inflates the layout into this view and registers the view
 * as click listener on all four texts. onClick maps the tapped view's id to one listener method.
 * The listener is optional and set after construction, so taps before then do nothing.
 */
package com.jallatec.zbb.ui.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.share.ShareChannelListener;

public class ZbbShareChannelsView extends LinearLayout implements View.OnClickListener {


    private LinearLayout mLlShareChannels;
    private TextView mTvShareChannelWx;
    private TextView mTvShareChannelPyq;
    private TextView mTvShareChannelQQ;
    private TextView mTvShareChannelSina;
    /**
     * Null until setShareListener is called; every tap checks it first.
     */
    private ShareChannelListener shareChannelListener;


    public ZbbShareChannelsView(Context context) {
        // Chaining runs initView exactly once, whichever constructor is used.
        this(context, null);
    }

    public ZbbShareChannelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbShareChannelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this as root the layout is attached, so the returned view is this and the lookups
        // find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_channels, this);
        mLlShareChannels = (LinearLayout) view.findViewById(R.id.ll_share_channels);
        mTvShareChannelWx = (TextView) view.findViewById(R.id.tv_share_channel_wx);
        mTvShareChannelPyq = (TextView) view.findViewById(R.id.tv_share_channel_pyq);
        mTvShareChannelQQ = (TextView) view.findViewById(R.id.tv_share_channel_qq);
        mTvShareChannelSina = (TextView) view.findViewById(R.id.tv_share_channel_sina);
        mTvShareChannelWx.setOnClickListener(this);
        mTvShareChannelPyq.setOnClickListener(this);
        mTvShareChannelQQ.setOnClickListener(this);
        mTvShareChannelSina.setOnClickListener(this);
    }

    /**
     * Takes a resource id, which can be a drawable or a color, and applies it to the inner
     * container, not to this view.
     */
    public void setShareChannelsBackgroud(int colorResId) {
        mLlShareChannels.setBackgroundResource(colorResId);
    }

    @Override
    public void onClick(View view) {
        // One handler serves all four buttons, so the view id decides which listener method runs.
        switch (view.getId()) {
            case R.id.tv_share_channel_wx:
                // Without a listener a tap is silently ignored.
                if (shareChannelListener != null) {
                    shareChannelListener.wxShare();
                }

                break;
            case R.id.tv_share_channel_pyq:
                if (shareChannelListener != null) {
                    shareChannelListener.pyqShare();
                }

                break;
            case R.id.tv_share_channel_qq:
                if (shareChannelListener != null) {
                    shareChannelListener.qqShare();
                }

                break;
            case R.id.tv_share_channel_sina:
                if (shareChannelListener != null) {
                    // The sina button maps to wbShara.
                    shareChannelListener.wbShara();
                }

                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the buttons off.
     */
    public void setShareListener(ShareChannelListener shareChannelListener) {
        this.shareChannelListener = shareChannelListener;
    }
}
