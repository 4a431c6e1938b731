package br.com.torraro.bibliotecainux.classes;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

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
		CloseableHttpClient cliente = HttpClients.createDefault();
		
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(parametrosPost, "UTF-8"));
			
			HttpResponse resposta = cliente.execute(post);
			
			return EntityUtils.toString(resposta.getEntity(), "UTF-8");
		} finally {
			cliente.close();
		}
	}
}
