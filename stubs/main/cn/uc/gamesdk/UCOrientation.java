package cn.uc.gamesdk;

/** Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt): the screen orientation of its views. */
public enum UCOrientation {
	PORTRAIT
}
