package br.com.torraro.bibliotecainux.classes;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

/*
 *  Classe que:
 *  - cria SELECT, ORDER BY, GROUP BY e WHERE
 *  - define o tipo da consulta conforme o tipo da busca (número, texto ou data)
 *  - configura os componentes da tela para a criação do criterio (WHERE) 
 * */

public class SqlConsultaOrdenacao extends Activity {

	//Seleção
	
	private String colunaTabela[];
	private String descColuna[];
	private String tabela = "";
	private String join[];
	private String criterio = "";
	private String orderBy = "";
	private String groupBy = "";
	private String sql;

	//Dados da consulta
	private int tipoConsulta;
	private int posAscDesc;
	private int posComboOrdenacao;
	private int posComboConsColuna;
	private int posComboConsTipo;
	private ArrayList<ConsultaColuna> arConsColuna;
	
	
	/**
	 * 	@uml.property  name="colunaTabela"
	 */
	
	public String[] getColunaTabela() {
		return colunaTabela;
	}

	
	/**
	 * 	@uml.property  name="colunaTabela"
	 */
	
	public void setColunaTabela(String[] colunaTabela) {
		this.colunaTabela = colunaTabela;
	}

	
	/**
	 * 	@uml.property  name="descColuna"
	 */
	
	public String[] getDescColuna() {
		return descColuna;
	}

	
	/**
	 * 	@uml.property  name="descColuna"
	 */
	
	public void setDescColuna(String[] descColuna) {
		this.descColuna = descColuna;
	}

	
	/**
	 * 	@uml.property  name="tabela"
	 */
	
	public String getTabela() {
		return tabela;
	}

	
	/**
	 * 	@uml.property  name="tabela"
	 */
	
	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	
	/**
	 * 	@uml.property  name="join"
	 */
	
	public String[] getJoin() {
		return join;
	}

	
	/**
	 * 	@uml.property  name="join"
	 */
	
	public void setJoin(String[] join) {
		this.join = join;
	}

	
	/**
	 * 	@uml.property  name="criterio"
	 */
	
	public String getCriterio() {
		return criterio;
	}

	
	/**
	 * 	@uml.property  name="criterio"
	 */
	
	public void setCriterio(String criterio) {
		this.criterio = criterio;
	}

	
	/**
	 * 	@uml.property  name="orderBy"
	 */
	
	public String getOrderBy() {
		return orderBy;
	}

	
	/**
	 * 	@uml.property  name="orderBy"
	 */
	
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	
	/**
	 * 	@uml.property  name="groupBy"
	 */
	
	public String getGroupBy() {
		return groupBy;
	}

	
	/**
	 * 	@uml.property  name="groupBy"
	 */
	
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	
	/**
	 * 	@uml.property  name="sql"
	 */
	
	public String getSql() {
		return sql;
	}

	
	/**
	 * 	@uml.property  name="sql"
	 */
	
	public void setSql(String sql) {
		this.sql = sql;
	}

	
	/**
	 * 	@uml.property  name="tipoConsulta"
	 */
	
	public int getTipoConsulta() {
		return tipoConsulta;
	}

	
	/**
	 * 	@uml.property  name="tipoConsulta"
	 */
	
	public void setTipoConsulta(int tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}

	
	/**
	 * 	@uml.property  name="posAscDesc"
	 */
	
	public int getPosAscDesc() {
		return posAscDesc;
	}

	
	/**
	 * 	@uml.property  name="posAscDesc"
	 */
	
	public void setPosAscDesc(int posAscDesc) {
		this.posAscDesc = posAscDesc;
	}

	
	/**
	 * 	@uml.property  name="posComboOrdenacao"
	 */
	
	public int getPosComboOrdenacao() {
		return posComboOrdenacao;
	}

	
	/**
	 * 	@uml.property  name="posComboOrdenacao"
	 */
	
	public void setPosComboOrdenacao(int posComboOrdenacao) {
		this.posComboOrdenacao = posComboOrdenacao;
	}

	
	/**
	 * 	@uml.property  name="posComboConsColuna"
	 */
	
	public int getPosComboConsColuna() {
		return posComboConsColuna;
	}

	
	/**
	 * 	@uml.property  name="posComboConsColuna"
	 */
	
	public void setPosComboConsColuna(int posComboConsColuna) {
		this.posComboConsColuna = posComboConsColuna;
	}

	
	/**
	 * 	@uml.property  name="posComboConsTipo"
	 */
	
	public int getPosComboConsTipo() {
		return posComboConsTipo;
	}

	
	/**
	 * 	@uml.property  name="posComboConsTipo"
	 */
	
	public void setPosComboConsTipo(int posComboConsTipo) {
		this.posComboConsTipo = posComboConsTipo;
	}

	
	/** Metodo que cria a string do SELECT 
	 * @return string do SELECT
	 * 
	 * 
	 */
	
	public String criaSelect(){
		StringBuilder select = new StringBuilder();
		select.append("SELECT");
		select.append(" ");
		//colunas do select
		if(getColunaTabela().length > 0){
			for (int i = 0; i < getColunaTabela().length; i++) {
				if(i > 0){
					select.append(", ");
				}
				select.append(getColunaTabela()[i].toString());
			}
		}else{
			select.append("*");
		}
		select.append(" FROM ");
		select.append(getTabela());
		select.append(" ");
		//join
		if(getJoin().length > 0){
			for (int i = 0; i < getJoin().length; i++) {
				if(i > 0){
					select.append(" ");
				}
				select.append(getJoin()[i].toString());
			}
			select.append(" ");
		}
		//criterio da pesquisar (where)
		if(!getCriterio().equals("")){
			select.append("WHERE(");
			select.append(getCriterio());
			select.append(") ");
		}
		select.append(getGroupBy());
		select.append(" ");
		select.append(getOrderBy());
		
		return select.toString(); 
	}
	
	public String criaSelect(String sql){
		String select;
		//criterio da pesquisar (where)
		if(!getCriterio().equals("")){
			select = sql;
			select+=" WHERE(";
			select+=getCriterio();
			select+=") ";
			select+=getGroupBy();
			select+=" ";
			select+=getOrderBy();			
		}else{
			select = sql+" ";
			select+=getGroupBy();
			select+=" ";
			select+=getOrderBy();
		}
		
		return select; 
	}
	
	/** Metodo que cria a string do ORDER BY 
	 * @param colunaTabela, posTab, posAscDesc
	 * 
	 */
	
	public void criaOrderBy(String colunaTabela[], int posTab, int posAscDesc){
		String ordem;
		if(posAscDesc == 0){
			ordem = " ASC";
		}else{
			ordem = " DESC";
		}
		setOrderBy("ORDER BY "+colunaTabela[posTab].toString()+ordem);		
	}
	
	public void criaGroupBy(String nomeColuna){
		setGroupBy("GROUP BY "+nomeColuna);		
	}

	
	/** Metodo que traz o array string de acordo com o tipo 
	 * @param tipo
	 * @return array string
	 */
	
	public String[] criaTipoConsulta(int tipo){
		
		String combo[] = null;
		/*
		 * 0 = numero/texto
		 * 1 = data
		 * */
		switch (tipo) {
		case 0:
			combo = new String[]{
	        	"Igual",
	        	"Diferente",
	        	"Maior que",
	        	"Menor que",
	        	"Maior ou igual",
	        	"Menor ou igual",
	        	"Contém"
	        };
			break;
			
		case 1:
			combo = new String[]{
	        	"Igual",
	        	"Diferente",
	        	"Maior que",
	        	"Menor que",
	        	"Maior ou igual",
	        	"Menor ou igual",
	        	"Intervalo"
	        };
			break;
			
		default:
			break;
		}
		
		return combo;
	}
	
	/** Metodo que cria o array list do filtro utilizio na consulta 
	 * @param colunaTabela, tipoColuna, tipoOperador
	 * 
	 * 
	 */
	public void setFiltroConsulta(String colunaTabela[], int tipoColuna[], int tipoOperador[]){
		
		arConsColuna = new ArrayList<ConsultaColuna>();
		
		for (int i = 0; i < colunaTabela.length; i++) {
			ConsultaColuna conCol = new ConsultaColuna();
			conCol.setNomeColuna(colunaTabela[i]);
			conCol.setTipoColuna(tipoColuna[i]);
			conCol.setTipoOperador(tipoOperador[i]);
			arConsColuna.add(conCol);
		}
	}
	
	/** Metodo RETORNA o array list do filtro utilizio na consulta 
	 *
	 * @return array list
	 */
	public ArrayList<ConsultaColuna> getFiltroConsulta(){
		return arConsColuna;
	}
	
	/** Metodo que configura a consulta na tela do usuario
	 * @param tipoOperador, posicao, txtView[], edtView[], btView[]
	 * 
	 * 
	 */
	public void configuraConsulta(int tipoOperador, int posicao, TextView txtView[], EditText edtView[], Button btView[]){
		/*
		 * 0 = texto
		 * 1 = data
		 * 2 = numero
		 * */
		 
		switch (tipoOperador) {	
		case 0:
			txtView[0].setVisibility(View.VISIBLE);
			edtView[0].setVisibility(View.VISIBLE);
			txtView[1].setVisibility(View.GONE);
			edtView[1].setVisibility(View.GONE);
			txtView[2].setVisibility(View.GONE);
			edtView[2].setVisibility(View.GONE);
			txtView[3].setVisibility(View.GONE);
			btView[0].setVisibility(View.GONE);
			txtView[4].setVisibility(View.GONE);
			btView[1].setVisibility(View.GONE);
			break;
			
		case 1:
			txtView[0].setVisibility(View.GONE);
			edtView[0].setVisibility(View.GONE);
			txtView[1].setVisibility(View.GONE);
			edtView[1].setVisibility(View.GONE);
			txtView[2].setVisibility(View.GONE);
			edtView[2].setVisibility(View.GONE);
			txtView[3].setVisibility(View.VISIBLE);
			btView[0].setVisibility(View.VISIBLE);
			
			//posicao = 6 -> tipo intervalo.
			if(posicao == 6){
				txtView[3].setText("De:");
				txtView[4].setText("Até:");
				txtView[4].setVisibility(View.VISIBLE);
				btView[1].setVisibility(View.VISIBLE);
			}else{
				txtView[3].setText("Data:");
				txtView[4].setText("");
				txtView[4].setVisibility(View.GONE);
				btView[1].setVisibility(View.GONE);
			}
			break;
			
		case 2:
			txtView[0].setVisibility(View.GONE);
			edtView[0].setVisibility(View.GONE);
			txtView[1].setVisibility(View.VISIBLE);
			edtView[1].setVisibility(View.VISIBLE);
			
			//posicao = 6 -> tipo intervalo.
			if(posicao == 6){
				txtView[1].setText("De:");
				txtView[2].setText("Até:");
				txtView[2].setVisibility(View.VISIBLE);
				edtView[2].setVisibility(View.VISIBLE);
			}else{
				txtView[1].setText("Valor:");
				txtView[2].setText("");
				txtView[2].setVisibility(View.GONE);
				edtView[2].setVisibility(View.GONE);
			}
			
			txtView[3].setVisibility(View.GONE);
			btView[0].setVisibility(View.GONE);
			txtView[4].setVisibility(View.GONE);
			btView[1].setVisibility(View.GONE);
			break;
		}
	}
	
	/** Metodo que dobra as aspas simples para o valor ficar dentro do literal SQL */
	private static String escapaAspas(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/** Metodo CRIA o criterio para o where
	 * @param  posColuna,  posOperador, busca,  buscaNum1, buscaNum2, buscaData1, buscaData2
	 * 
	 * 
	 */
	public void criaCriterio(int posColuna, int posOperador, String busca, String buscaNum1, String buscaNum2, String buscaData1, String buscaData2){
		
		busca = escapaAspas(busca);
		buscaNum1 = escapaAspas(buscaNum1);
		buscaNum2 = escapaAspas(buscaNum2);
		buscaData1 = escapaAspas(buscaData1);
		buscaData2 = escapaAspas(buscaData2);
		
		String nomeColuna = arConsColuna.get(posColuna).getNomeColuna();
		
		if(arConsColuna.get(posColuna).getTipoColuna() == 0){
			//coluna do tipo texto
			switch (posOperador) {
			case 0:
				setCriterio(nomeColuna + " = '" + busca + "'");
				break;
				
			case 1:
				setCriterio(nomeColuna + " != '" + busca + "'");
				break;
				
			case 2:
				setCriterio(nomeColuna + " > '" + busca + "'");
				break;
				
			case 3:
				setCriterio(nomeColuna + " < '" + busca + "'");
				break;
			
			case 4:
				setCriterio(nomeColuna + " >= '" + busca + "'");
				break;
				
			case 5:
				setCriterio(nomeColuna + " <= '" + busca + "'");
				break;
				
			case 6:
				setCriterio(nomeColuna + " LIKE '%" + busca + "%'");
				break;
			}
		}else{
			//colunas de numero ou data (tipoOperador 1 = data)
			switch (posOperador) {
			case 0:
				if(arConsColuna.get(posColuna).getTipoOperador() == 1){
					setCriterio(nomeColuna + " = '" + buscaData1 + "'");
				}else{
					setCriterio(nomeColuna + " = '" + buscaNum1 + "'");
				}
				break;
				
			case 1:
				if(arConsColuna.get(posColuna).getTipoOperador() == 1){
					setCriterio(nomeColuna + " != '" + buscaData1 + "'");
				}else{
					setCriterio(nomeColuna + " != '" + buscaNum1 + "'");
				}
				break;
				
			case 2:
				if(arConsColuna.get(posColuna).getTipoOperador() == 1){
					setCriterio(nomeColuna + " > '" + buscaData1 + "'");
				}else{
					setCriterio(nomeColuna + " > '" + buscaNum1 + "'");
				}
				break;
				
			case 3:
				if(arConsColuna.get(posColuna).getTipoOperador() == 1){
					setCriterio(nomeColuna + " < '" + buscaData1 + "'");
				}else{
					setCriterio(nomeColuna + " < '" + buscaNum1 + "'");
				}
				break;
			
			case 4:
				if(arConsColuna.get(posColuna).getTipoOperador() == 1){
					setCriterio(nomeColuna + " >= '" + buscaData1 + "'");
				}else{
					setCriterio(nomeColuna + " >= '" + buscaNum1 + "'");
				}
				break;
				
			case 5:
				if(arConsColuna.get(posColuna).getTipoOperador() == 1){
					setCriterio(nomeColuna + " <= '" + buscaData1 + "'");
				}else{
					setCriterio(nomeColuna + " <= '" + buscaNum1 + "'");
				}
				break;
				
			case 6:
				if(arConsColuna.get(posColuna).getTipoOperador() == 1){
					setCriterio(nomeColuna + " BETWEEN '" + buscaData1 + "' AND '" + buscaData2 + "'");
				}else{
					setCriterio(nomeColuna + " BETWEEN '" + buscaNum1 + "' AND '" + buscaNum2 + "'");
				}
				break;
			}
		}
		
	}
	
}
