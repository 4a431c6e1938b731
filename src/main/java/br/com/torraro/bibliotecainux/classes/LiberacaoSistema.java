/*
 * Asks a web server whether a CPF or CNPJ may use the system. executandoLiberacao builds POST
 * fields from fixed database settings plus the caller's identifiers, sends them through
 * ConexaoHttpClient to a fixed URL, and turns the reply into an int.
 */
package br.com.torraro.bibliotecainux.classes;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*	Classe de liberação do sistema												*
 *  verifica no webserver se o cpf ou 											*
 *  cnpj tem permisão para usar o sistema										*/

public class LiberacaoSistema {
	
	public int executandoLiberacao(String cpfCnpj, String imei, String codSoftWare)
	{
		String urlPost = "http://servidor.example/wbs/liberacao.php";
		
		/** dados do webservidor **/

		 String host = "servidor.example"; //IP do Servidor
		 String user = "USUARIO_AQUI";
		 String pass = "SENHA_AQUI";
		 String banco = "banco_db";
		 String porta = "3306";
		 
		 ArrayList<NameValuePair> parametrosPostLib = new ArrayList<NameValuePair>();
			
		 // The database settings above travel as ordinary form fields in the same request as the
		 // caller's values.
		 parametrosPostLib.add(new BasicNameValuePair("host",host));
		 parametrosPostLib.add(new BasicNameValuePair("user",user));
		 parametrosPostLib.add(new BasicNameValuePair("pass",pass));
		 parametrosPostLib.add(new BasicNameValuePair("banco",banco));
		 parametrosPostLib.add(new BasicNameValuePair("porta",porta));
		 
		 //variveis dependentes
		 parametrosPostLib.add(new BasicNameValuePair("cpfcnpj",cpfCnpj));
		 parametrosPostLib.add(new BasicNameValuePair("imei",imei));
		 parametrosPostLib.add(new BasicNameValuePair("codsoftware",codSoftWare));
		
		 // Stays 0 if the request throws or the reply is not an integer, because the catch below
		 // ignores the exception.
		 int liberacao = 0;

		// All whitespace is removed before parsing, so a reply of " 1\n" parses as 1.
		try
		{	liberacao = Integer.parseInt(ConexaoHttpClient.executaHttpPost(urlPost, parametrosPostLib).replaceAll("\\s+", ""));
		}catch(Exception e){}
		
		return liberacao;
	}
}
