/*
 * Tests the HTTP form POST and the JSON loading against a JDK HTTP server on a free loopback port.
 * It also runs a licence check against a local server on port 80. CNPJ generation is checked by
 * recomputing both check digits. The helper server returns a fixed page and records each request
 * body, so a test can check what was posted.
 */
package br.com.torraro.bibliotecainux.classes;

import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import example.servidor.ServidorLiberacao;

// Sob o Robolectric, onde rodam as telas que chamam a biblioteca
@RunWith(RobolectricTestRunner.class)
public class RedeECnpjTest {

	private HttpServer servir(String pagina, StringBuilder recebido) throws Exception {
		// Port 0 lets the system pick a free port, which the tests read back from getAddress.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/", troca -> {
			recebido.append(new String(troca.getRequestBody().readAllBytes()));
			byte[] corpo = pagina.getBytes();
			troca.sendResponseHeaders(200, corpo.length);
			try (OutputStream saida = troca.getResponseBody()) {
				saida.write(corpo);
			}
		});
		servidor.start();
		return servidor;
	}

	@Test
	public void carregarArrayJSONLeOArrayDaChave() throws Exception {
		StringBuilder recebido = new StringBuilder();
		HttpServer servidor = servir("{\"lista\":[\"a\",\"b\"]}", recebido);
		ArrayList<NameValuePair> campos = new ArrayList<NameValuePair>();
		campos.add(new BasicNameValuePair("codigo", "7"));
		ConexaoJson json = new ConexaoJson();
		try {
			assertTrue(json.carregarArrayJSON("http://127.0.0.1:" + servidor.getAddress().getPort() + "/", campos, "lista"));
		} finally {
			servidor.stop(0);
		}
		// The single pair is sent form-encoded as codigo=7.
		assertEquals("codigo=7", recebido.toString());
		assertEquals("b", json.getMessage().getString(1));
	}

	@Test
	public void carregarArrayJSONFalsoComPaginaZeroOuSemServidor() throws Exception {
		// A page with a trailing 0 after the JSON must yield false. So must the same URL once the
		// server is stopped and nothing answers.
		HttpServer servidor = servir("{\"lista\":[1]}0", new StringBuilder());
		String url = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
		try {
			assertFalse(new ConexaoJson().carregarArrayJSON(url, new ArrayList<NameValuePair>(), "lista"));
		} finally {
			servidor.stop(0);
		}
		assertFalse(new ConexaoJson().carregarArrayJSON(url, new ArrayList<NameValuePair>(), "lista"));
	}

	@Test
	public void liberacaoRecusadaPeloServidorDeLicencas() throws Exception {
		HttpServer servidor = ServidorLiberacao.iniciar("127.0.0.1", 80);
		try {
			// servidor.example aponta para esta maquina pelo arquivo hosts do teste
			assertEquals("0", ConexaoHttpClient.executaHttpPost("http://servidor.example/wbs/liberacao.php", new ArrayList<NameValuePair>()));
			assertEquals(0, new LiberacaoSistema().executandoLiberacao("11222333000181", "490154203237518", "1"));
		} finally {
			servidor.stop(0);
		}
	}

	/**
	 * Standard CNPJ weighting: weights run 2 to 9 from the rightmost digit used, then start over.
	 * A remainder below 2 gives 0, otherwise 11 minus it. For n=12 the first digit is weighted (11
	 * % 8) + 2 = 5.
	 */
	private int digito(int[] d, int n) {
		int soma = 0;
		for (int i = 0; i < n; i++) {
			soma += d[i] * ((n - 1 - i) % 8 + 2);
		}
		return soma % 11 < 2 ? 0 : 11 - soma % 11;
	}

	@Test
	public void cnpjComDigitosVerificadoresValidos() {
		GerarCNPJ gerador = new GerarCNPJ();
		for (long semente = 0; semente < 50; semente++) {
			// Seed 0 exercises generateRandom, and seeds 1 to 49 the seeded generator.
			long cnpj = semente == 0 ? gerador.generateRandom() : gerador.generate(semente);
			// Zero-padding to 14 digits keeps a short number aligned with positions 12 and 13.
			int[] d = String.format("%014d", cnpj).chars().map(c -> c - '0').toArray();
			assertEquals(14, d.length);
			assertEquals(digito(d, 12), d[12]);
			assertEquals(digito(d, 13), d[13]);
		}
		// The same seed must give the same number.
		assertEquals(gerador.generate(42), gerador.generate(42));
	}
}
