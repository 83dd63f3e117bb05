/*
 * Plays audio from a path through one MediaPlayer kept in a static field. startAudio creates it on
 * first use, resets it, prepares it asynchronously and starts playback once preparation completes;
 * stopAudio resets it to idle, and destroyAudio releases it and clears the field so the next start
 * builds a new player.
 */
package com.jallatec.zbb.audio;

import android.media.MediaPlayer;

import java.io.IOException;

public class ZbbMediaPlayerUtil {
    private static MediaPlayer zbbMediaPlayer;    //播放单例
    public static void startAudio(final String path){
        if (zbbMediaPlayer==null){
            zbbMediaPlayer=new MediaPlayer();
        }
        try {
            // 重置到空闲状态，才能重新设置数据源
            zbbMediaPlayer.reset();
            zbbMediaPlayer.setDataSource(path);
            zbbMediaPlayer.prepareAsync();
            // Playback begins in this prepared callback, not when startAudio returns.
            zbbMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            // If setDataSource throws an IOException, only the trace is printed and the player
            // stays reset, so nothing plays.
            e.printStackTrace();
        }
    }
    public static void stopAudio(){
        if (zbbMediaPlayer!=null){
            zbbMediaPlayer.reset();
        }
    }
    public static void destroyAudio(){
        if (zbbMediaPlayer!=null){
            zbbMediaPlayer.release();
            zbbMediaPlayer=null;
        }
    }
}
