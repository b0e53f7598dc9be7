/*
 * Chains the status animations: attached to the activity's fadeOut, it starts fadeIn on the same
 * message view when fadeOut ends, so each status text fades out and back in over three seconds.
 */
package com.elvilio.networksignalspeedbooster;

import android.view.animation.Animation;

class FadeAnimationListener implements Animation.AnimationListener 
	{
		final MainActivity activity;
		
		public FadeAnimationListener(MainActivity activity) 
		{
			this.activity = activity;
		}

        // Fades the text back in once the fade-out has finished.
        @Override
        public void onAnimationEnd(Animation animation) 
        {
        	activity.messageView.startAnimation(activity.fadeIn);
        }

        @Override
        public void onAnimationRepeat(Animation animation) 
        {   
        }

        @Override
        public void onAnimationStart(Animation animation) 
        {   
        }
    }
