package br.com.torraro.bibliotecainux.classes;

import android.content.res.Resources;

/**
 * @category Charset UTF-8
 */
public class ConfLinguas {
	private String[] vetArray;
	
	/**
	 * Construtor
	 * @param res Recurso do Strings.xml
	 * @param array Array dentro do Strings.xml
	 */
	public ConfLinguas(Resources res, int array) {
		this.vetArray = res.getStringArray(array);
	}

	/**
	 * Retorna a descrição dentro do vetor
	 * @param pos Posição no vetor
	 * @return String Descrição
	 */
	public String pegarDescricaoArray(int pos){
		return this.vetArray[pos].substring(this.vetArray[pos].indexOf("-") + 1);
	}
	
}
