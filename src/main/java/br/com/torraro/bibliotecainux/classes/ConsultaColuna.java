package br.com.torraro.bibliotecainux.classes;

/**
 * Filtro de uma coluna da consulta: nome, tipo da coluna (0 texto) e tipo do operador (1 data).
 */
public class ConsultaColuna {
	private String nomeColuna;
	private int tipoColuna;
	private int tipoOperador;
	
	public String getNomeColuna() {
		return nomeColuna;
	}
	public void setNomeColuna(String nomeColuna) {
		this.nomeColuna = nomeColuna;
	}
	public int getTipoColuna() {
		return tipoColuna;
	}
	public void setTipoColuna(int tipoColuna) {
		this.tipoColuna = tipoColuna;
	}
	public int getTipoOperador() {
		return tipoOperador;
	}
	public void setTipoOperador(int tipoOperador) {
		this.tipoOperador = tipoOperador;
	}
}
