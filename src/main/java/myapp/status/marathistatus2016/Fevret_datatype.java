/*
 * Holds one favourite text read back from the fevret table; the text cannot change after
 * construction.
 */
package myapp.status.marathistatus2016;

/**
 * One stored favourite text.
 */
public class Fevret_datatype {
	private final String sms;

	public Fevret_datatype(String sms) {
		this.sms = sms;
	}

	public String getSms() {
		return sms;
	}
}
