/*
 * Static globals: whether a flash exists, and the activation mode, MODE_ON or MODE_OFF.
 */
package br.com.torraro.easyflashlightfree.classes;

public class ParametrosSingletons {

	public static boolean TEM_FLASH;
	
	public static int MODO_ATIVACAO;
	
	public static final int MODE_ON = 1;
	public static final int MODE_OFF = 0;
}
