/*
 * Stand-in for the licence web service that LiberacaoSistema asks (http://servidor.example/wbs/liberacao.php).
 * The real service can't be had here: this one answers every request with a refusal, 0, whatever it is
 * sent. Point servidor.example at this machine (a hosts file) and start it on port 80:
 *   java stubs/example/servidor/ServidorLiberacao.java
 */
package example.servidor;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class ServidorLiberacao {

	public static HttpServer iniciar(String endereco, int porta) throws IOException {
		HttpServer servidor = HttpServer.create(new InetSocketAddress(endereco, porta), 0);
		servidor.createContext("/wbs/liberacao.php", troca -> {
			troca.getRequestBody().readAllBytes();
			// Recusa sempre: 0 = sistema não liberado
			byte[] resposta = "0".getBytes();
			troca.sendResponseHeaders(200, resposta.length);
			try (OutputStream corpo = troca.getResponseBody()) {
				corpo.write(resposta);
			}
		});
		servidor.start();
		return servidor;
	}

	public static void main(String[] args) throws IOException {
		iniciar("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 80);
	}
}
