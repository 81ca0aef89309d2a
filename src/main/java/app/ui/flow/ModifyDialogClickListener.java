/*
 * Closes the given activity when any dialog button is pressed, first reporting RESULT_OK to its
 * caller if the mode set at construction asks for it.
 */
package app.ui.flow;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity;

public final class ModifyDialogClickListener implements DialogInterface.OnClickListener
{
		// 0: close the activity, 1: close it with RESULT_OK
		public final int mode;
		
        public final ModifyActivity activity;
		
		/**
		 * The button index num is ignored, so every button acts the same.
		 */
		@Override
        public final void onClick(DialogInterface dialogInterface, int num) {
			switch (mode) {
				case 0:
					activity.finish();
					break;
				case 1:
					// The result is set before finish so the caller receives RESULT_OK instead of
					// the default canceled result.
					activity.setResult(android.app.Activity.RESULT_OK);
					activity.finish();
					break;
				default:
					throw null;
			}
		}
		
		public ModifyDialogClickListener(int mode, ModifyActivity activity) {
			this.mode = mode;
			this.activity = activity;
		}
}
