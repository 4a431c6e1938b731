package br.com.torraro.bibliotecainux.classes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class ConexaoAndroid extends Activity {
	private String nomeBanco;
	private Context ctx;
	protected SQLiteDatabase banco;
	
	/**
	 * Construtor
	 */
	public ConexaoAndroid() {
	}
	
	/**
	 * Construtor
	 * @param ctx Contexto da classe que esta chamando.
	 */
	public ConexaoAndroid(Context ctx) {
		//Pega o nome do banco do string
		this.nomeBanco = ctx.getString(R.string.nomeBanco);
		
		//Abre a conexão com o banco
		this.banco = ctx.openOrCreateDatabase(this.nomeBanco, MODE_PRIVATE, null);
		
		this.ctx = ctx;
	}
	
	/**
	 * Executa comandos SQL CREATE TABLE com uma unica expressão SQL
	 * @param strSQL Comando SQL
	 */
	public void executaCreate(String strSQL){
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comandos SQL CREATE TABLE com duas expressões SQL
	 * @param nomeTabela Nome da tabela
	 * @param campos Campos da tabela
	 */
	public void executaCreate(String nomeTabela, String campos){
		String strSQL = "CREATE TABLE IF NOT EXISTS " + nomeTabela + " (" + campos + ")";
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comandos SQL CREATE TABLE, com varias expressões SQL separadas em diferentes variaveis
	 * @param nomeTabela Nome da tabela
	 * @param campos Campos da tabela
	 * @param primaryKey Chave primaria da tabela. Ex (ID int, ...)
	 * @param keys Campos da foreignKey
	 */
	public void executaCreate(String nomeTabela, String[] campos, String[] primaryKey, String[] keys){
		String campoCreate = "", campoPrimayKey = "", campoKeys = "";
		
		for(int i=0; i<campos.length; i++){
			if(campoCreate.equals("")){
				campoCreate = campos[i];
			} else {
				campoCreate += ", " + campos[i];
			}
		}
		
		for(int i=0; i<primaryKey.length; i++){
			if(campoPrimayKey.equals("")){
				campoPrimayKey = ", " + primaryKey[i];
			} else {
				campoPrimayKey += ", " + primaryKey[i];
			}
		}
		
		for(int i=0; i<keys.length; i++){
			if(campoKeys.equals("")){
				campoKeys = keys[i];
			} else {
				campoKeys += ", " + keys[i];
			}
		}

		if(campoKeys.length() != 0){
			campoPrimayKey += ", " + campoKeys;
		} else {
			campoPrimayKey += "";
		}
		
		String strSQL = "CREATE TABLE IF NOT EXISTS " + nomeTabela + "(" + campoCreate + campoPrimayKey + ")";
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comandos SQL DROP TABLE
	 * @param nomeTabela Nome da tabela que será apagada
	 */
	public void executaDrop(String nomeTabela){
		String strSQL = "DROP TABLE IF EXISTS " + nomeTabela;
		
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comandos SQL SELECT
	 * @param strSQL Comando SQL
	 * @param argumentos Array com os argumentos no SQL
	 * @return Cursor
	 */
	public Cursor executaSelect(String strSQL, String[] argumentos){
		Cursor cursor = null;

		try{
			cursor = this.banco.rawQuery(strSQL, argumentos);
		} catch(SQLiteException e){

		}
		
		return cursor;
	}
	
	/**
	 * Executa comandos SQL SELECT
	 * @param nomeTabela Nome da Tabela
	 * @return Cursor com o resultado da query
	 */
	public Cursor executaSelect(String nomeTabela){
		Cursor cursor = null;
		
		String strSQL = "SELECT * FROM " + nomeTabela;
		
		try{
			cursor = this.banco.rawQuery(strSQL, null);
		} catch(SQLiteException e){
			
		} catch(SQLException e){
			
		}
		
		return cursor;
	}
	
	/**
	 * Executa comandos SQL SELECT
	 * @param nomeTabela Nome da Tabela
	 * @param coluna Campo da Tabela
	 * @param where Clausula WHERE
	 * @return Cursor com o resultado da query
	 */
	public Cursor executaSelect(String nomeTabela, String coluna, String where){
		Cursor cursor = null;
		String colunaTab = "*";
		String complementoSQL = "";
		
		//Verifica se o campo foi passado
		if(coluna != null){
			colunaTab = coluna;
		}
		
		//Verifica a clausula WHERE
		if(where != null){
			complementoSQL = " WHERE(" + where + ")";
		}
		
		String strSQL = "SELECT " + colunaTab + " FROM " + nomeTabela + complementoSQL;
		
		try{
			cursor = this.banco.rawQuery(strSQL, null);
		} catch(SQLiteException e){
			
		} catch(SQLException e){
			
		}
		
		return cursor;
	}
	
	/**
	 * Executa comandos SQL SELECT
	 * @param nomeTabela Nome da Tabela
	 * @param innerJoin Comando inner join
	 * @param where Clausula WHERE
	 * @param groupBy Clausula GROUP BY
	 * @param orderBy Clausula ORDER BY
	 * @param limiteRegistro Condição limite de registros
	 * @return Cursor com o resultado da query
	 */
	public Cursor executaSelect(String nomeTabela, String innerJoin, String where, String groupBy, String orderBy, String limiteRegistro){
		Cursor cursor = null;
		String complementoSQL = "";
		
		//Verifica a clausula inner join
		if(innerJoin != null){
			complementoSQL = " " + innerJoin;
		}
		
		//Verifica a clausula where
		if(where != null){
			complementoSQL += " WHERE(" + where + ")";
		}
		
		//Verificando a clausula group by
		if(groupBy != null){
			complementoSQL += " GROUP BY " + groupBy;
		}
		
		//Verificando a clausula order by
		if(orderBy != null){
			complementoSQL += " ORDER BY " + orderBy;
		}
		
		//Verificando o limite de registros
		if(limiteRegistro != null){
			complementoSQL += " " + limiteRegistro;
		}
		
		String strSQL = "SELECT * FROM " + nomeTabela + complementoSQL;
		
		try{
			cursor = this.banco.rawQuery(strSQL, null);
		} catch(SQLiteException e){
			
		} catch(SQLException e){
			
		}
		
		return cursor;
	}
	
	/**
	 * Executa comandos SQL SELECT
	 * @param nomeTabela Nome da Tabela
	 * @param coluna Campo da tabela. Campo pode ser nulo
	 * @param innerJoin Comando inner join
	 * @param where Clausula WHERE
	 * @param groupBy Clausula GROUP BY
	 * @param orderBy Clausula ORDER BY
	 * @param limiteRegistro Condição limite de registros
	 * @return Cursor com o resultado da query
	 */
	public Cursor executaSelect(String nomeTabela, String coluna, String innerJoin, String where, String groupBy, String orderBy, String limiteRegistro){
		Cursor cursor = null;
		String colunaTab = "*";
		String complementoSQL = "";
		
		//Verifica se o campo foi passado
		if(coluna != null){
			colunaTab = coluna;
		}
		
		//Verifica a clausula inner join
		if(innerJoin != null){
			complementoSQL = " " + innerJoin;
		}
		
		//Verifica a clausula where
		if(where != null){
			complementoSQL += " WHERE(" + where + ")";
		}
		
		//Verificando a clausula group by
		if(groupBy != null){
			complementoSQL += " GROUP BY " + groupBy;
		}
		
		//Verificando a clausula order by
		if(orderBy != null){
			complementoSQL += " ORDER BY " + orderBy;
		}
		
		//Verificando o limite de registros
		if(limiteRegistro != null){
			complementoSQL += " " + limiteRegistro;
		}
		
		String strSQL = "SELECT " + colunaTab + " FROM " + nomeTabela + complementoSQL;
		
		try{
			cursor = this.banco.rawQuery(strSQL, null);
		} catch(SQLiteException e){
			
		} catch(SQLException e){
			
		}
		
		return cursor;
	}
	
	/**
	 * @param tabela Nome da tabela
	 * @param colunas Qual colunas do banco sera retornada
	 * @param where Clausula where
	 * @param whereResultado Variaveis das clausulas where
	 * @param groupBy Clausula groupBy
	 * @param orderBy Clausula orderBy
	 * @param limit Limite da pesquisa
	 * @return Cursor contendo o resultado do select
	 */
	public Cursor executaSelect(String tabela, String[] colunas, String where, String[] whereResultado, String groupBy, String orderBy, String limit){
		Cursor cursor = null;
		
		try{
			cursor = this.banco.query(tabela, colunas, where, whereResultado, groupBy,null, orderBy, limit);
		} catch(SQLiteException e){
			
		} catch(SQLException e){
			
		}		
		
		return cursor;
	}
	
	/**
	 * Executa comando SQL INSERT INTO
	 * @param strSQL Comando SQL
	 */
	public void executaInsert(String strSQL){
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa o comando SQL INSERT INTO. Os valores de valorInsert são unidos separados por VIRGULA
	 * @param nomeTabela Nome da Tabela
	 * @param colunasInsert Colunas que serão inseridas
	 * @param valorInsert Valores que serão inseridos nas respectivas colunas
	 */
	public void executaInsert(String nomeTabela, String colunasInsert, String... valorInsert){
		String campoInsert = "";
		
		for (int i=0; i<valorInsert.length; i++){
			if(campoInsert.equals("")){
				campoInsert = valorInsert[i];
			} else {
				campoInsert += ", " + valorInsert[i];
			}
		}	
		
		String strSQL = "INSERT INTO " + nomeTabela + "(" + colunasInsert + ") VALUES(" + campoInsert + ")";
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa o comando SQL INSERT INTO.
	 * @param nomeTabela Nome da Tabela
	 * @param colunasInsert Colunas que serão inseridas
	 * @param valorInsert Valores que serão inseridos nas respectivas colunas
	 */
	public void executaInsert(String nomeTabela, String[] colunasInsert, String[] valorInsert){
		String colunas = "";
		String valores = "";
		
		for (int i=0; i<colunasInsert.length; i++){
			if(colunas.equals("")){
				colunas = colunasInsert[i];
			} else {
				colunas += ", " + colunasInsert[i];
			}
		}	
		
		for (int i=0; i<valorInsert.length; i++){
			if(valores.equals("")){
				valores = valorInsert[i];
			} else {
				valores += ", " + valorInsert[i];
			}
		}
		
		String strSQL = "INSERT INTO " + nomeTabela + "(" + colunas + ") VALUES(" + valores + ")";
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * <p>Método Insert de um objeto SQLiteDatabase</p>
	 * Executa comando INSERT INTO
	 * @param tabela
	 * @param colunaHack
	 * @param camposValores
	 * @return long Retorna o id da linha inserida
	 */
	public long executaInsert(String tabela, String colunaHack, ContentValues camposValores){
		long lUltimoID = 0;
		
		try{
			lUltimoID = this.banco.insert(tabela, colunaHack, camposValores);
		} catch(SQLiteException e){
			
		}		
		
		return lUltimoID;
	}
	
	/**
	 * Retorna o ultimo ID inserido na tabela
	 * @return String contendo o ultimo ID inserido na tabela, ou null em caso de erro
	 */
	public String retornaUltimoID(){
		String retorno = null;
		String ID = "", sql = "SELECT LAST_INSERT_ROWID() as codigo";
		
		try{
			Cursor cs = this.banco.rawQuery(sql, null);
			if(cs.moveToNext()){
				ID = cs.getString(cs.getColumnIndex("codigo"));
			}
			cs.close();
			retorno = ID;
		} catch(SQLiteException e){
			
		}
		
		return retorno;
	}
	
	/**
	 * Executa comando SQL UPDATE
	 * @param strSQL Comando SQL
	 */
	public void executaUpdate(String strSQL){
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comando SQL UPDATE
	 * @param nomeTabela Nome da tabela
	 * @param valores Valores que serão atualizados 
	 * @param where clausula where
	 */
	public void executaUpdate(String nomeTabela, String valores, String where){
		String complementoSQL = "";
		
		if(where != null){
			complementoSQL = " WHERE(" + where + ")";
		}
		
		String strSQL = "UPDATE " + nomeTabela + " SET " + valores + complementoSQL;
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comando SQL UPDATE
	 * @param nomeTabela Nome da tabela
	 * @param colunasUpdate Colunas que serão atualizadas
	 * @param valorUpdate Valores que serão atualizados 
	 * @param where clausula where
	 */
	public void executaUpdate(String nomeTabela, String[] colunasUpdate, String[] valorUpdate, String where){
		String complementoSQL = "", colunaUpdate = "";
		
		if(where != null){
			complementoSQL = " WHERE(" + where + ")";
		}
		
		for(int i=0; i<colunasUpdate.length; i++){
			if(colunaUpdate.equals("")){
				colunaUpdate = colunasUpdate[i] + " = " + valorUpdate[i];
			} else {
				colunaUpdate += ", " + colunasUpdate[i] + " = " + valorUpdate[i];
			}
		}

		String strSQL = "UPDATE " + nomeTabela + " SET " + colunaUpdate + complementoSQL;
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comando DELETE
	 * @param nomeTabela Nome da tabela
	 * @param where Clausula WHERE
	 */
	public void executaDelete(String nomeTabela, String where){
		String complementoSQL = "";
		
		if(where != null){
			complementoSQL =  " WHERE(" + where + ")";
		}
		
		String strSQL = "DELETE FROM " + nomeTabela + complementoSQL;
		
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Executa comando DELETE
	 * @param strSQL Comando SQL
	 */
	public void executaDelete(String strSQL){
		this.banco.execSQL(strSQL);
	}
	
	/**
	 * Fecha o banco de dados
	 */
	public void fechaBanco(){
		if(this.banco != null){
			this.banco.close();
		}
	}
}
