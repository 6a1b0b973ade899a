/*
 * Callback type whose closeTwitterCallBack runs when the share screen is destroyed.
 */
package com.renrivel.twitter.efun.twittercallback;

import com.talnora.core.callback.EfunCallBack;

public interface TwitterCallBack extends EfunCallBack { 
	public void closeTwitterCallBack();
}
