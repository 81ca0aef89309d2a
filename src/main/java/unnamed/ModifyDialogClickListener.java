package unnamed;

import android.content.DialogInterface;

import com.renroro.wup.duokaib.activity.ModifyActivity;

public final class ModifyDialogClickListener implements android.content.DialogInterface.OnClickListener
{
		// 0: close the activity, 1: close it with RESULT_OK
		public final int mode;
		
        /**
         * Typed as Object, so onClick casts it and only works when a ModifyActivity is passed.
         */
        public final Object activity;
		
		@Override
        public final void onClick(DialogInterface dialogInterface, int num) {
			switch (mode) {
				case 0:
					((ModifyActivity) activity).finish();
					break;
				case 1:
					((ModifyActivity) activity).setResult(android.app.Activity.RESULT_OK);
					((ModifyActivity) activity).finish();
					break;
				default:
					// Any mode other than 0 or 1 fails here; throwing null raises a
					// NullPointerException.
					throw null;
			}
		}
		
		public ModifyDialogClickListener(int mode, Object activity) {
			this.mode = mode;
			this.activity = activity;
		}
}
