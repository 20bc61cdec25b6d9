/*
 * Seek bar listener that sets the music stream volume to the bar's progress on each change,
 * including changes made in code; touch start and stop do nothing.
 */
package app.settings.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public VolumeChangeListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Flags of 0 show no system volume panel and play no sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
