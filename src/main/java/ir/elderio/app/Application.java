package ir.elderio.app;

/**
 * Creates the notification channel at startup; DelegationService also
 * creates it before posting.
 */
public class Application extends android.app.Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Repeated calls do nothing once the channel already exists.
		NotificationChannels.createCoachChannel(this);
	}
}
