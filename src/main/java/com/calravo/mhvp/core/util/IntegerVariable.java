/*
 * Mutable int holder compared by value: equals matches another holder or an Integer holding the
 * same number, hashCode is the value itself, and the no-argument constructor leaves it at zero.
 */
package com.calravo.mhvp.core.util;

public final class IntegerVariable {
	private int value;

	public IntegerVariable(int defaultValue) {
		this.value = defaultValue;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int newValue) {
		value = newValue;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof IntegerVariable) {
			return value == ((IntegerVariable) o).getValue();

		} else if (o instanceof Integer) {
			return value == ((Integer) o).intValue();
		}

		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}

	public IntegerVariable() {
	}
}
