package app.analytics.event;

public class SocialEvent extends AnalyticsEvent {
	private static final long serialVersionUID = -6360144379321354817L;
	
	public enum Platform {
		Unknown,
		Facebook,
		Twitter,
		GooglePlus,
		LinkedIn,
		Mail,
		Sms,
		Other
	}

	public enum ShareAction {
		Share,
		Like,
		Comment
	}

	private ShareAction action;
	private Platform platform;
	private String url;
	private String[] hashtags;

	public String getUrl() {
		return url;
	}

	public String[] getHashtags() {
		return hashtags;
	}

	public String getActionName() {
		switch (action) {
			case Share:
				return "share";
			case Like:
				return "like";
			case Comment:
				return "comment";
			// Only reached if a new action constant gets no case; it then yields an empty name.
			default:
				return "";
		}
	}

	public String getPlatformName() {
		switch (platform) {
			case Facebook:
				return "facebook";
			case Twitter:
				return "twitter";
			case GooglePlus:
				return "googleplus";
			case LinkedIn:
				return "linkedin";
			case Mail:
				return "mail";
			case Sms:
				return "sms";
			case Unknown:
				return "unknown";
			// Other has no case of its own and lands here, so it maps to "other" like any unlisted
			// platform.
			default:
				return "other";
		}
	}
}
