/*
 * Loads the conf_lingua setting from the configuracao table through ConexaoAndroid. The Context
 * constructor reads the value immediately and closes the database.
 */
package br.com.torraro.easyflashlightfree.classes;

import android.content.Context;
import android.database.Cursor;

import br.com.torraro.bibliotecainux.classes.ConexaoAndroid;

public class Configuracao extends ConexaoAndroid{

	private int lingua;
	
	public Configuracao (){
		
	}
	
	public Configuracao (Context ctx){
		super(ctx);
		
		carregaConfiguracao();
	}
	
	private void carregaConfiguracao (){
		Cursor cs = executaSelect("SELECT * FROM configuracao",null);
		
		// If the table is empty, lingua keeps its default value of 0.
		if(cs.getCount() > 0){
			cs.moveToFirst();
			
			setLingua(cs.getInt(cs.getColumnIndex("conf_lingua")));
		}
		cs.close();
		fechaBanco();
	}
	
	/**
	 * Reads the setting through a connection passed in by the caller, and closes that connection
	 * instead of this one.
	 */
	public void carregaConfiguracao (ConexaoAndroid conexao){
		Cursor cs = conexao.executaSelect("SELECT * FROM configuracao",null);
		
		if(cs.getCount() > 0){
			cs.moveToFirst();
			
			setLingua(cs.getInt(cs.getColumnIndex("conf_lingua")));
		}
		cs.close();
		conexao.fechaBanco();
	}
	
	@Override
	public void fechaBanco() {
		super.fechaBanco();
	}
	
	public int getLingua (){
		return this.lingua;
	}

	public void setLingua(int lingua){
		this.lingua = lingua;
	}
}
