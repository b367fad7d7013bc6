/*
 * Loads and saves the instrument model, remember and agreement choices through java.util.prefs,
 * under the node for this class's package. Each enum is stored as its ordinal. load replaces the
 * fields from storage and save writes them back; the getters and setters touch only the fields.
 */
package mainpage;

import java.util.prefs.BackingStoreException;

/** Used for retrieving/persisting user preferences. */
public class Preferences {
	private static String VACCMODEL = "vaccmodel";
	private static String REMEMBER = "remember";
	private static String AGREEMENT = "agreement";

	/** Defines possible instrument models. */
	public enum VaccModel { FR7x, FR3x, FR1x };

	protected VaccModel model = VaccModel.FR7x;

	/** Defines choice for saved/persisted settings at app startup. */
	public enum Remember { YES, NO };

	protected Remember remember = Remember.NO;

	/** Defines choice for user agreements. */
	public enum Agreement { YES, NO };

	protected Agreement agreement = Agreement.YES;

	public void load() {
		java.util.prefs.Preferences prefs =
			java.util.prefs.Preferences.userNodeForPackage(Preferences.class);

		// Values are stored by ordinal, so reordering enum constants changes what saved numbers
		// mean. An out-of-range value falls back to 0, FR7x.
		int i = prefs.getInt(VACCMODEL, 0);
		if(i < 0 || i >= VaccModel.values().length) { i = 0; }
		this.model = VaccModel.values()[i];

		i = prefs.getInt(REMEMBER, 1);
		if(i < 0 || i >= Remember.values().length) { i = 1; }
		this.remember = Remember.values()[i];

		// A missing or out-of-range value becomes 1, NO, although the field starts as YES before
		// load runs.
		i = prefs.getInt(AGREEMENT, 1);
		if(i < 0 || i >= Agreement.values().length) { i = 1; }
		this.agreement = Agreement.values()[i];
	}

	public void save() {
		java.util.prefs.Preferences prefs =
			java.util.prefs.Preferences.userNodeForPackage(Preferences.class);

		prefs.putInt(VACCMODEL, this.model.ordinal());
		prefs.putInt(REMEMBER, this.remember.ordinal());
		prefs.putInt(AGREEMENT, this.agreement.ordinal());

		try {
			// A BackingStoreException from sync is caught and dropped, so save returns normally
			// either way.
			prefs.sync();
		} catch (BackingStoreException ex) { }
	}

	/// Model
	public void setModel(VaccModel model) {
		this.model = model;
	}

	public VaccModel getModel() {
		return this.model;
	}

	/// Remember
	public void setRemember(Remember remember) {
		this.remember = remember;
	}

	public Remember getRemember() {
		return this.remember;
	}

	/// Agreement
	public void setAgreement(Agreement agreement) {
		this.agreement = agreement;
	}

	public Agreement getAgreement() {
		return this.agreement;
	}

};
