/*
 * Holds one of two unrelated values, fixed by the constructor and recorded in mode. Mode 0 is an
 * exclusive lock on generatefid.lock in the app's files directory, with the channel in field and
 * the lock in data. Mode 1 is a polynomial over a ModulusGF, with its coefficients highest degree
 * first in data. Every polynomial method casts data and field, so calling one on a lock object
 * throws ClassCastException. Arithmetic reduces results modulo the field's try_ and multiplies
 * through its for_ method.
 */
package app.fid.installations;

import android.content.Context;

import com.google.zxing.pdf417.decoder.ec.ModulusGF;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class ModulusPoly {
	// int[] coefficients in polynomial mode, the FileLock in lock mode
	public final Object data;
	// ModulusGF in polynomial mode, the FileChannel in lock mode
	public final Object field;
	// 0 = file lock, 1 = polynomial
	public final int mode;


	public ModulusPoly(FileChannel channel, FileLock lock) {
		mode=0;
		field = channel;
		data = lock;
	}

	/**
	 * Blocks in lock() until the exclusive lock is granted. On IOException, Error or
	 * OverlappingFileLockException it releases whatever it obtained, ignores further IOExceptions
	 * and returns null, so callers must check the result.
	 */
	public static ModulusPoly acquireFileLock(Context context) {
		FileChannel channel = null;
		FileLock lock = null;

		try {
			File lockFile = new File(context.getFilesDir(), "generatefid.lock");
			channel = (new RandomAccessFile(lockFile, "rw")).getChannel();
			lock = channel.lock();
			return new ModulusPoly(channel, lock);
		} catch (IOException | Error | OverlappingFileLockException e) {
			if (lock != null) {
				try {
					lock.release();
				} catch (IOException ignored) {
				}
			}

			if (channel != null) {
				try {
					channel.close();
				} catch (IOException ignored) {
				}
			}

			return null;
		}
	}

	/**
	 * Releases the lock before closing the channel; an IOException is swallowed, and one thrown by
	 * release skips the close.
	 */
	public final void release() {
		try {
			FileLock lock = (FileLock) data;
			lock.release();
			FileChannel fileChannel = (FileChannel) field;
			fileChannel.close();
		} catch (IOException e) {
		}

	}



	/**
	 * Leading zeros are stripped so the first element is nonzero, except for the zero polynomial,
	 * which is stored as {0}. For example, {0, 0, 3, 5} becomes {3, 5} with degree 1. When nothing
	 * is stripped the given array is kept as is, and an empty array throws.
	 */
	public ModulusPoly(ModulusGF field, int[] coefficients) {
		mode=1;
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		} else {
			this.field = field;
			int coefficientsLength = coefficients.length;
			if (coefficientsLength > 1 && coefficients[0] == 0) {
				// See how many leading zeros there are
				int firstNonZero = 1;

				while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
					firstNonZero++;
				}
				if (firstNonZero == coefficientsLength) {
					this.data = new int[]{0};
				} else {
					this.data = new int[coefficientsLength - firstNonZero];
					System.arraycopy(coefficients, firstNonZero, this.data, 0, ((int[]) this.data).length);
				}
			} else {
				this.data = coefficients;
			}

		}
	}


	/**
	 * Relies on that normalization: only the zero polynomial starts with 0.
	 */
	public final boolean isZero() {
		return ((int[]) this.data)[0] == 0;
	}

	/**
	 * Indexes from the end; for {3, 5}, degree 0 gives 5 and degree 1 gives 3.
	 */
	public final int getCoefficient(int degree) {
		return ((int[]) this.data)[((int[]) this.data).length - 1 - degree];
	}

	public final int getDegree() {
		return ((int[]) this.data).length - 1;
	}

	/**
	 * Aligns the arrays at their low-degree ends: the longer array's extra high terms are copied
	 * and the overlap is summed modulo try_. With try_ = 7, {1, 2, 3} + {6, 5} has lengthDiff 1
	 * and gives {1, 1, 1}. A zero operand returns the other object itself.
	 */
	public final ModulusPoly add(ModulusPoly other) {
		if (!((ModulusGF) this.field).equals(other.field)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		} else if (this.isZero()) {
			return other;
		} else if (other.isZero()) {
			return this;
		} else {
			int[] smallerCoefficients = (int[]) this.data;
			int[] largerCoefficients = (int[]) other.data;
			if (smallerCoefficients.length > largerCoefficients.length) {
				int[] temp = smallerCoefficients;
				smallerCoefficients = largerCoefficients;
				largerCoefficients = temp;
			}

			int[] sumDiff = new int[largerCoefficients.length];
			int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
			System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

			for (int i = lengthDiff; i < largerCoefficients.length; ++i) {
				sumDiff[i] = (smallerCoefficients[i - lengthDiff] + largerCoefficients[i]) % ((ModulusGF) this.field).try_;
			}

			return new ModulusPoly((ModulusGF) this.field, sumDiff);
		}
	}

	public final ModulusPoly subtract(ModulusPoly other) {
		if (!((ModulusGF) this.field).equals(other.field)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		} else {
			return other.isZero() ? this : this.add(other.negate());
		}
	}

	/**
	 * Scalar 0 returns the field's for_ member and 1 returns this itself; any other scalar
	 * multiplies each coefficient through the field's for_ method.
	 */
	public final ModulusPoly multiplyByScalar(int scalar) {
		if (scalar == 0) {
			return ((ModulusGF) this.field).for_;
		} else if (scalar == 1) {
			return this;
		} else {
			int size = ((int[]) this.data).length;
			int[] product = new int[size];

			for (int i = 0; i < size; ++i) {
				product[i] = ((ModulusGF) this.field).for_(((int[]) this.data)[i], scalar);
			}

			return new ModulusPoly((ModulusGF) this.field, product);
		}
	}

	/**
	 * Schoolbook product: each pair i, j accumulates into index i + j modulo try_, giving aLength
	 * + bLength - 1 coefficients. A zero operand returns the field's for_ member.
	 */
	public final ModulusPoly multiply(ModulusPoly other) {
		if (!((ModulusGF) this.field).equals(other.field)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		} else if (!this.isZero() && !other.isZero()) {
			int[] aCoefficients = (int[]) this.data;
			int aLength = aCoefficients.length;
			int[] bCoefficients = (int[]) other.data;
			int bLength = bCoefficients.length;
			int[] product = new int[aLength + bLength - 1];

			for (int i = 0; i < aLength; ++i) {
				int aCoeff = aCoefficients[i];

				for (int j = 0; j < bLength; ++j) {
					product[i + j] = (product[i + j] + ((ModulusGF) this.field).for_(aCoeff, bCoefficients[j])) % ((ModulusGF) this.field).try_;
				}
			}

			return new ModulusPoly((ModulusGF) this.field, product);
		} else {
			return ((ModulusGF) this.field).for_;
		}
	}

	/**
	 * Maps each c to (try_ - c) % try_, so 0 stays 0; with try_ = 7, 3 becomes 4.
	 */
	public final ModulusPoly negate() {
		int size = ((int[]) this.data).length;
		int[] negativeCoefficients = new int[size];

		for (int i = 0; i < size; ++i) {
			negativeCoefficients[i] = (0 + ((ModulusGF) this.field).try_ - ((int[]) this.data)[i]) % ((ModulusGF) this.field).try_;
		}

		return new ModulusPoly((ModulusGF) this.field, negativeCoefficients);
	}

	/**
	 * An argument of 0 returns the constant term, and 1 returns the sum of the coefficients modulo
	 * try_. Other arguments use Horner's rule from the highest degree; for example, {2, 3} at 4
	 * gives for_(4, 2) + 3 modulo try_.
	 */
	public final int evaluate(int a) {
		if (a == 0) {
			return this.getCoefficient(0);
		} else {
			int size = ((int[]) this.data).length;
			if (a == 1) {
				int result = 0;
				int[] coefficients = (int[]) this.data;
				int count = coefficients.length;

				for (int index = 0; index < count; ++index) {
					int coefficient = coefficients[index];
					result = (result + coefficient) % ((ModulusGF) this.field).try_;
				}

				return result;
			} else {
				int result = ((int[]) this.data)[0];

				for (int i = 1; i < size; ++i) {
					result = (((ModulusGF) this.field).for_(a, result) + ((int[]) this.data)[i]) % ((ModulusGF) this.field).try_;
				}

				return result;
			}
		}
	}

	/**
	 * Lock objects fall back to Object.toString. Polynomials print highest degree first, skip zero
	 * terms and show a coefficient of 1 only at degree 0, so {1, 0, 5} prints "x^2 + 5".
	 */
	@Override
	public final String toString() {
		switch (mode){
			default:return super.toString();
			case 1: {
				StringBuilder result = new StringBuilder(this.getDegree() * 8);

				for (int degree = this.getDegree(); degree >= 0; --degree) {
					int coefficient = this.getCoefficient(degree);
					if (coefficient != 0) {
						if (coefficient < 0) {
							result.append(" - ");
							coefficient = -coefficient;
						} else if (result.length() > 0) {
							result.append(" + ");
						}

						if (degree == 0 || coefficient != 1) {
							result.append(coefficient);
						}

						if (degree != 0) {
							if (degree == 1) {
								result.append('x');
							} else {
								result.append("x^");
								result.append(degree);
							}
						}
					}
				}

				return result.toString();
			}
		}
	}
}
