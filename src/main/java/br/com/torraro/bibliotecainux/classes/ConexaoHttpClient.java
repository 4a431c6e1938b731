package br.com.torraro.bibliotecainux.classes;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * @category Charset UTF-8
 */
public class ConexaoHttpClient {
	
	/**
	 * Executa um POST na url com os parametros de formulario
	 * @param url String com a url completa
	 * @param parametrosPost Array contendo a chave e o valor do post
	 * @return String com o conteudo da pagina
	 * @throws Exception Em caso de falha na conexão
	 */
	public static String executaHttpPost(String url, ArrayList<NameValuePair> parametrosPost) throws Exception {
		StringBuilder formulario = new StringBuilder();
		for (NameValuePair par : parametrosPost) {
			if (formulario.length() > 0)
				formulario.append('&');
			formulario.append(URLEncoder.encode(par.getName(), "UTF-8")).append('=');
			if (par.getValue() != null)
				formulario.append(URLEncoder.encode(par.getValue(), "UTF-8"));
		}
		
		HttpURLConnection conexao = (HttpURLConnection) new URL(url).openConnection();
		
		try {
			conexao.setRequestMethod("POST");
			conexao.setDoOutput(true);
			conexao.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream saida = conexao.getOutputStream();
			saida.write(formulario.toString().getBytes("UTF-8"));
			saida.close();
			
			InputStream entrada = conexao.getInputStream();
			ByteArrayOutputStream pagina = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int lidos;
			while ((lidos = entrada.read(buffer)) != -1)
				pagina.write(buffer, 0, lidos);
			entrada.close();
			return pagina.toString("UTF-8");
		} finally {
			conexao.disconnect();
		}
	}
}
