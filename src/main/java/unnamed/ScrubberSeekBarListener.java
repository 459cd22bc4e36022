/*
 * Connects a SeekBar to a BaseRecyclerViewScrubber: touches show or hide the scrubber's indicator
 * view with scale and fade animations, and user drags post two handler messages per change.
 * showRequested, shown and lastProgress carry state between callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.welrovan.select.view.BaseRecyclerViewScrubber;

public final class ScrubberSeekBarListener
		implements SeekBar.OnSeekBarChangeListener {
	public final BaseRecyclerViewScrubber scrubber;
	public boolean showRequested;
	public boolean shown;
	public int lastProgress;

	public ScrubberSeekBarListener(BaseRecyclerViewScrubber scrubber) {
		this.scrubber = scrubber;
		showRequested = false;
		shown = false;
		// -1 marks that no progress has been sent yet, so the first 1001 message carries -1 and
		// the mapper sees -1 as the old value.
		lastProgress = -1;
	}

	public final void hide() {
		if (scrubber.indicatorView == null) {
			return;
		}
		// Fades and shrinks over 150 ms after a 200 ms delay, with HideAnimatorListener receiving
		// this listener.
		scrubber.indicatorView.animate().alpha(0).scaleX(0).scaleY(0).setStartDelay(200)
				.setDuration(150).setListener(new HideAnimatorListener(0, this));
	}

	public final void setShowing(boolean showing) {
		showRequested = showing;
		if (scrubber.indicatorView != null) {
			if (showing) {
				scrubber.indicatorView.animate().cancel();
				scrubber.indicatorView
						.setPivotX(scrubber.indicatorView.getMeasuredWidth()
								/ 2);
				scrubber.indicatorView.setPivotY(scrubber.indicatorView.getMeasuredHeight() * .9f);
				scrubber.indicatorView.setAlpha(0F);
				scrubber.indicatorView.setScaleX(0F);
				scrubber.indicatorView.setScaleY(0F);
				scrubber.indicatorView.setVisibility(View.VISIBLE);
				shown = true;
				scrubber.indicatorView.animate().alpha(1).scaleX(1).scaleY(1)
						.setStartDelay(0).setDuration(60)
						.setListener(new ShowAnimatorListener(0, this)).start();
			} else {
				// Hiding happens here only while shown is false.
				if (!shown) {
					hide();
				}
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {
		final Handler handler = scrubber.handler;
		// Messages go out only for user drags with a target and a position mapper; 1001 carries
		// progress, bar width and the previous progress, then 1000 carries the mapped position.
		if ((scrubber.primaryTarget != null || scrubber.secondaryTarget != null)
				&& scrubber.positionMapper != null && fromUser) {
			int width = seekBar.getWidth();
			int lastFirstVisible = lastProgress;
			Message msg = handler.obtainMessage(1001);
			msg.what = 1001;
			msg.arg1 = progress;
			msg.arg2 = width;
			msg.obj = lastFirstVisible;
			handler.sendMessage(msg);
			int position = scrubber.positionMapper.mapToPosition(lastProgress, progress);
			Message msg2 = handler.obtainMessage(1000);
			msg2.what = 1000;
			msg2.arg1 = position;
			handler.sendMessage(msg2);
			lastProgress = progress;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		setShowing(true);

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		seekBar.getProgress();
		setShowing(false);
	}
}
