/*
 * Plain holder for one wallpaper record: an integer id, an integer ppAtivo value, a file name and
 * a decoded Bitmap, read and written only through getter and setter pairs.
 */
package br.com.torraro.bibliotecainux.classestabelas;

import android.graphics.Bitmap;

public class PapelParede {
	private int ppID;
	private int ppAtivo;
	private String ppNomeArquivo;
	/**
	 * Kept beside ppNomeArquivo, but nothing in this class loads one from the other or keeps the
	 * two in step.
	 */
	private Bitmap ppArquivo;
	
	public int getPpID() {
		return ppID;
	}
	public void setPpID(int ppID) {
		this.ppID = ppID;
	}
	public int getPpAtivo() {
		return ppAtivo;
	}
	public void setPpAtivo(int ppAtivo) {
		this.ppAtivo = ppAtivo;
	}
	public String getPpNomeArquivo() {
		return ppNomeArquivo;
	}
	public void setPpNomeArquivo(String ppNomeArquivo) {
		this.ppNomeArquivo = ppNomeArquivo;
	}
	public Bitmap getPpArquivo() {
		return ppArquivo;
	}
	public void setPpArquivo(Bitmap ppArquivo) {
		this.ppArquivo = ppArquivo;
	}
}
