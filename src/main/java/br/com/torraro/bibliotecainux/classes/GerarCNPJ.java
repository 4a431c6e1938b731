/*
 * Builds a random 14-digit number whose last two digits are check digits from a weighted modulo-11
 * scheme, and returns it as a Long. Both public methods differ only in the Random they pass in, so
 * a given seed always yields the same number. The private generate fills an array of digits,
 * computes the two check digits from it, and converts the array with arrayToLong.
 */
package br.com.torraro.bibliotecainux.classes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GerarCNPJ {
	public Long generate(long seed) {
		return this.generate(new Random(seed));
	}
	
	public Long generateRandom() {
		return this.generate(new Random());
	}
	
	private Long generate(Random random) {
		// Positions 0 to 11 get digits 0-9, position 12 gets 1-9 and position 13 gets 0-9; the
		// last two are overwritten below.
		int[] digitos = this.generateArray(random, 14, 12);
		digitos[12] = 0;
		digitos[13] = 0;
		
		final int[] multArray = { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };
		int soma = 0;
		
		// Primeiro digito verificador
		for (int i = 0; i < 12; i++) {
			// The first check digit weights the 12 base digits by 5,4,3,2,9,8,7,6,5,4,3,2,
			// skipping the leading 6.
			soma += digitos[i] * multArray[i + 1];
		}
		
		int resto = soma % 11;
		
		// A remainder of 0 or 1 gives digit 0; otherwise the digit is 11 minus it, so a remainder
		// of 7 gives 4.
		if (resto < 2) {
			digitos[12] = 0;
		} else {
			digitos[12] = 11 - resto;
		}
		
		soma = 0;
		
		// Segundo digito verificador
		for (int i = 0; i < 13; i++) {
			// The second pass also counts the first check digit and uses all 13 weights, starting
			// with 6.
			soma += digitos[i] * multArray[i];
		}
		
		resto = soma % 11;
		
		if (resto < 2) {
			digitos[13] = 0;
		} else {
			digitos[13] = 11 - resto;
		}
		
		// A zero in position 0 is lost in the long, so the value can have 13 digits.
		return this.arrayToLong(digitos);
	}
	
	private int[] longToArray(long number) {
		long numb = number;
		List<Long> list = new ArrayList<Long>(10);
		
		do {
			list.add(numb % 10);
			numb /= 10;
		} while (numb != 0);
		
		int size = list.size();
		int[] array = new int[size];
		int j = 0;
		
		for (int i = size - 1; i >= 0; i--) {
			final Long obj = list.get(i);
			
			array[j++] = obj.intValue();
		}
		
		return array;
	}
	
	/**
	 * The last element is the ones place; if a term would reach Long.MAX_VALUE, the result is that
	 * maximum.
	 */
	private long arrayToLong(int[] array) {
		long result = 0;
		long pot = 1;
		
		for (int i = array.length - 1; i >= 0; i--) {
			final int j = array[i];
			long mult = j * pot;
			
			if ((Long.MAX_VALUE - result - mult) > 0){
				result += mult;
			} else {
				result = Long.MAX_VALUE;
				break;
			}
			
			pot *= 10;
		}
		
		return result;
	}
	
	private int[] generateArray(Random random, int length, int quantityOfZeros) {
		if (quantityOfZeros > length) {
			throw new IllegalArgumentException("quantityOfZeros must be less or equal than length.");
		}
		
		if (length <= 0) {
			throw new IllegalArgumentException("length must be bigger than zero.");
		}
		
		final int[] array = new int[length];
		int i;
		
		for (i = 0; i < quantityOfZeros; i++) {
			array[i] = random.nextInt(10);
		}
		
		if (i < length) {
			array[i++] = random.nextInt(9) + 1;
		}
		
		for (; i < length; i++) {
			array[i] = random.nextInt(10);
		}
		
		return array;
	}
	
	private int[] generateArray(long seed, int length, int quantityOfZeros) {
		final Random r = new Random(seed);
		
		return this.generateArray(r, length, quantityOfZeros);
	}
	
	private int[] generateRandomArray(int length, int quantityOfZeros) {
		final Random r = new Random();
		
		return this.generateArray(r, length, quantityOfZeros);
	}
	
	private int generateRandom(int maxLength) {
		final long l = this.arrayToLong(this.generateRandomArray(maxLength, maxLength));
		
		return (l > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) l;
	}
	
	private int generateRandomForce(int length) {
		final long l = this.arrayToLong(this.generateRandomArray(length, 0));
		
		return (l > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) l;
	}
}
