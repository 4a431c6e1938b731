package br.com.torraro.bibliotecainux.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

/**
 * @category Charset UTF-8
 */
public class EmailInux extends Activity {
	private String email, assunto, texto, pastaArquivo, arquivo;
	private Context ctx;
	
	/**
	 * Construtor
	 * @param ctx Contexto da classe
	 */
	public EmailInux(Context ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * Construtor
	 * @param ctx Contexto da classe
	 * @param email Email para o qual o email será enviado
	 */
	public EmailInux(Context ctx, String email) {
		this.ctx = ctx;
		this.setEmail(email);
	}

	/**
	 * Realiza o envio do email
	 * @param pastaArquivo Pasta que o arquivo esta. Ex: /caminho/caminho1/. Caso não tenha arquivo envie null
	 * @param arquivo Nome do arquivo
	 * @param assunto Assunto do email
	 * @param texto Texto do email
	 * @param tipoArquivo Qual tipo de arquivo será anexado com a mensagem. 0 texto, 1 pdf
	 */
	public void enviar(String pastaArquivo, String arquivo, String assunto, String texto, int tipoArquivo) {
		try {
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

			if(tipoArquivo == 0){
				emailIntent.setType("text/plain");
			} else {
				emailIntent.setType("application/pdf");
			}

			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,assunto);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { this.getEmail() });

			//Verifica se a pasta do arquivo não é nula
			if(pastaArquivo != null){
				emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,Uri.parse("file://" + Environment.getExternalStorageDirectory() + pastaArquivo + arquivo));
			}

			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, texto);
			ctx.startActivity(Intent.createChooser(emailIntent, "Enviar email...."));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Realiza o envio do email
	 * @param pastaArquivo Pasta que o arquivo esta. Caso não tenha arquivo envie null
	 * @param arquivo Nome do arquivo
	 * @param email Email para o qual o email será enviado
	 * @param assunto Assunto do email
	 * @param texto Texto do email
	 * @param tipoArquivo Qual tipo de arquivo será anexado com a mensagem. 0 texto, 1 pdf
	 */
	public void enviar(String pastaArquivo, String arquivo, String email, String assunto, String texto, int tipoArquivo){
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		
		if(tipoArquivo == 0){
			emailIntent.setType("text/plain");
		} else {
			emailIntent.setType("application/pdf");
		}

		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,assunto);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { email });
		
		//Verifica se a pasta do arquivo não é nula
		if(pastaArquivo != null){
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,Uri.parse("file://" + Environment.getExternalStorageDirectory() + pastaArquivo + arquivo));
		}
		
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, texto);
		ctx.startActivity(Intent.createChooser(emailIntent, "Enviar email...."));
	}
	
	/**
	 * Pegando o Valor de email
	 * @return Email
	 */
	public String getEmail() {
		return email;
	}
	
	/**
	 * Setando o Valor de email
	 * @param email Email
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * Pegando o Valor de assunto
	 * @return Assunto
	 */
	public String getAssunto() {
		return assunto;
	}

	/**
	 * Setando o Valor de assunto
	 * @param assunto Assunto
	 */
	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	/**
	 * Pegando o Valor de texto
	 * @return Texto
	 */
	public String getTexto() {
		return texto;
	}

	/**
	 * Setando o Valor de texto
	 * @param texto Texto
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * Pegando o Valor de pastaArquivo
	 * @return Pasta do arquivo
	 */
	public String getPastaArquivo() {
		return pastaArquivo;
	}

	/**
	 * Setando o Valor de pastaArquivo
	 * @param pastaArquivo Pasta do arquivo
	 */
	public void setPastaArquivo(String pastaArquivo) {
		this.pastaArquivo = pastaArquivo;
	}

	/**
	 * Pegando o Valor de arquivo
	 * @return Nome do arquivo
	 */
	public String getArquivo() {
		return arquivo;
	}

	/**
	 * Setando o Valor de arquivo
	 * @param arquivo Nome do arquivo
	 */
	public void setArquivo(String arquivo) {
		this.arquivo = arquivo;
	}
	
}
