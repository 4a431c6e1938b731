package br.com.torraro.bibliotecainux.classes;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ConexaoJson {
	private JSONObject lines;
	private JSONArray message;
	private JSONObject object;

	public JSONObject getObject() {
		return object;
	}

	public void setObject(JSONObject object) {
		this.object = object;
	}

	public JSONArray getMessage() {
		return message;
	}

	public void setMessage(JSONArray message) {
		this.message = message;
	}

	public JSONObject getLines() {
		return lines;
	}

	public void setLines(JSONObject lines) {
		this.lines = lines;
	}
	
	/**
	 * Cria um vetor json a partir de uma url
	 * @param url String com a url completa
	 * @param parametrosPost Array contendo a chave e o valor do post
	 * @param chave String contendo a chave do array no JSON retornado
	 * @return boolean
	 */
	public boolean carregarArrayJSON(String url, ArrayList<NameValuePair> parametrosPost, String chave){
		boolean retorno = false;
		
		try {
			String pagina = ConexaoHttpClient.executaHttpPost(url, parametrosPost);
			
			if(!pagina.endsWith("0")){
				Object json = new JSONTokener(pagina).nextValue();
				
				this.setObject((JSONObject)json);
				
				this.setMessage(this.getObject().getJSONArray(chave));
				
				retorno = true;
			} else {
				retorno = false;
			}
			
		} catch (Exception e) {
		}
		
		return retorno;
	}
}
