package cn.uc.gamesdk;

/** Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt): the listener each call answers. */
public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
