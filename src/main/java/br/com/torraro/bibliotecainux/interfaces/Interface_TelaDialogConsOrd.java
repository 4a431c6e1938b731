/*
 * Declares five no-argument callbacks that an implementing screen must supply for its consult and
 * ordering dialogs.
 */
package br.com.torraro.bibliotecainux.interfaces;

public interface Interface_TelaDialogConsOrd {
	public void telaConsulta();
	public void telaConsultaTipo();
	public void filtrarTelaConsulta();
	public void telaOrdenacao();
	public void setarCriterio();
}
