/*
 * Writes one named value into a RequestParts. Kind 0 adds it as a query parameter and any other
 * kind adds it as a form field, both carrying the name and the encoded flag. A null value writes
 * nothing, and any other value is sent as its toString().
 */
package unnamed;

import java.util.Objects;

public final class NameValueField extends AppLifecycle {

	public final int kind;
	public final String name;
	public final StringConverter encoder;
	public final boolean encoded;

	@Override
	public final void writeTo(RequestParts instance, Object value) {
		switch (this.kind) {
			case 0:
				writeTo1(instance, value);
				break;
			default:
				writeTo2(instance, value);
		}
	}

	public NameValueField(String name, boolean encoded, int kind) {
		super();
		this.kind = kind;
		// Both branches set the same fields, so kind only matters later in writeTo. A null name
		// fails here with a NullPointerException whose message is "name == null".
		switch (this.kind) {
			case 1:
				this.encoder = StringConverter.INSTANCE;
				Objects.requireNonNull(name, "name == null");
				this.name = name;
				this.encoded = encoded;
				break;
			default:
				this.encoder = StringConverter.INSTANCE;
				Objects.requireNonNull(name, "name == null");
				this.name = name;
				this.encoded = encoded;
		}
	}

	private void writeTo1(RequestParts instance, Object value) {
		String charSequence;
		if (value != null && (charSequence = value.toString()) != null) {
			instance.addQueryParam(this.name, charSequence, this.encoded);
		}
	}

	private void writeTo2(RequestParts requestBuilder, Object value) {
		String charSequence;
		if (value != null && (charSequence = value.toString()) != null) {
			requestBuilder.addFormField(this.name, charSequence, this.encoded);
		}
	}
}
