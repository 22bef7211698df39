package cn.uc.gamesdk;

/** Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt): how its login shows. */
public enum UCLoginFaceType {
	USE_WIDGET
}
