/*
 * Plain holder for one advertisement record: an integer id, a title, a file name, a page string
 * and a decoded Bitmap, each exposed through a getter and setter pair with no checks.
 */
package br.com.torraro.bibliotecainux.classestabelas;

import android.graphics.Bitmap;

// Tabela de Propagandas
public class Propagandas {
	private int prgID;
	private String prgTitulo;
	private String prgNomeArquivo;
	private String prgPagina;
    /**
     * Unlike the other fields, this uses the prd prefix, and its accessors getPrdImagem and
     * setPrdImagem keep that spelling, so callers must use it too.
     */
    private Bitmap prdImagem;
    
    public int getPrgID() {
		return prgID;
	}
	public void setPrgID(int prgID) {
		this.prgID = prgID;
	}
	public String getPrgTitulo() {
		return prgTitulo;
	}
	public void setPrgTitulo(String prgTitulo) {
		this.prgTitulo = prgTitulo;
	}
	public String getPrgNomeArquivo() {
		return prgNomeArquivo;
	}
	public void setPrgNomeArquivo(String prgNomeArquivo) {
		this.prgNomeArquivo = prgNomeArquivo;
	}
	public String getPrgPagina() {
		return prgPagina;
	}
	public void setPrgPagina(String prgPagina) {
		this.prgPagina = prgPagina;
	}
	public Bitmap getPrdImagem() {
		return prdImagem;
	}
	public void setPrdImagem(Bitmap prdImagem) {
		this.prdImagem = prdImagem;
	}
}
