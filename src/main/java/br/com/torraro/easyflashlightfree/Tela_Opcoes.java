package br.com.torraro.easyflashlightfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import br.com.torraro.bibliotecainux.classes.ConfLinguas;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Tela de opções que abre os demais recursos do aplicativo.
 */

public class Tela_Opcoes extends ActivityPadrao {
	
	/**
	 * Execuçao inicial da Activity. Já estanciado e inciado o Formulario e os
	 * Objetos.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_opcoes);
		// The buttons must be bound here before the listeners below are attached to them.
		iniciarFormulario();
		
		//opção tela branca
		btOpcTelaBranca.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each option button only starts its own screen. This activity stays in the back
				// stack beneath it.
				startActivity(new Intent(Tela_Opcoes.this, Tela_Branca.class));
			}
		});
		
		//opção tela policia
		btOptPolicia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Tela_Opcoes.this, Tela_Policia.class));
			}
		});
		
		//opção tela alerta
		btOptAlerta.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Tela_Opcoes.this, Tela_Alerta.class));
			}
		});
		
		//opção tela discoteca
		btOptDiscoteca.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Tela_Opcoes.this, Tela_Discoteca.class));
			}
		});
		
		//opção tela lampada
		btOptLampada.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Tela_Opcoes.this, Tela_Lampada.class));
			}
		});
		
	}
	
	/**
	 * Sobrescrito da Classe Activity do Android, a fim de, executar todos os
	 * processos necessario a todo o momento.
	 * 
	 * chama o método respnsavel pelo carregamento das configurações do banco de
	 * dados.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Configuration and texts are reloaded every time this screen returns to the front, so a
		// language changed on another screen is applied here.
		carregarConfiguracao();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Responsavel pelo carregamento da configuração e chama outros métodos
	 * filho;
	 */
	@Override
	public void carregarConfiguracao() {
		super.carregarConfiguracao();
		carregarTraducao();
	}
	
	/**
	 * Metodo responsavel por fazer a ligação dos Objetos e Widget do Xml;
	 * 
	 */
	@Override
	public void iniciarFormulario() {
		btOpcTelaBranca = (Button) findViewById(R.id.bt_Opc_TelaBranca);
		btOptPolicia = (Button) findViewById(R.id.bt_Opc_Policia);
		btOptAlerta = (Button) findViewById(R.id.bt_Opc_Alerta);
		btOptDiscoteca = (Button) findViewById(R.id.bt_Opc_TelaDisconteca);
		btOptLampada = (Button) findViewById(R.id.bt_Opc_Lampadas);
		btOptCamera = (Button) findViewById(R.id.bt_Opc_Camera);
		
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	/**
	 * Responsavel pelo carregamento de todas linguas utilizadas pela activity.
	 * 
	 */
	@Override
	public void carregarTraducao() {
		res = getResources();

		// Language 0 selects the English array. Any other value selects Portuguese.
		if (configAbs.getLingua() == 0) {
			confLinguas = new ConfLinguas(res, R.array.opcoes_EN);
		} else {
			confLinguas = new ConfLinguas(res, R.array.opcoes_PT);
		}
		// Index 0 is the title. The buttons read indexes 1 to 5, which do not follow their layout
		// order: policia uses 1, alerta 2, tela branca 3, discoteca 4 and lampada 5.
		setTitle(confLinguas.pegarDescricaoArray(0));
		btOpcTelaBranca.setText(confLinguas.pegarDescricaoArray(3));
		btOptPolicia.setText(confLinguas.pegarDescricaoArray(1));
		btOptAlerta.setText(confLinguas.pegarDescricaoArray(2));
		btOptDiscoteca.setText(confLinguas.pegarDescricaoArray(4));
		btOptLampada.setText(confLinguas.pegarDescricaoArray(5));
		
	}
	
	/**
	 * This screen has no resource of its own to switch, so the three resource hooks are empty.
	 */
	@Override
	public void acionarRecurso() {
		
	}
	
	@Override
	public void ligarRecurso() {
	}
	
	@Override
	public void desligarRecurso() {
	}
	/**
	 * Evento das teclas do Celular
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retorno = false; 
		switch (keyCode) {
			// Call and search are consumed and do nothing.
			case KeyEvent.KEYCODE_CALL:
				retorno = true;
				break;
			case KeyEvent.KEYCODE_SEARCH:
				retorno = true;
				break;
			case KeyEvent.KEYCODE_BACK:
				// Back closes only this screen and returns to the one that opened it.
				finish();
				retorno = true;
				break;
			}
		return retorno;
	}
	/**
	 * Evento de retorno do Pressionamento das teclas do Celular
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean retorno = false; 
		switch (keyCode) {
			// Consuming the release of call and search matches onKeyDown, so neither key reaches
			// the system.
			case KeyEvent.KEYCODE_CALL:
				retorno = true;
			break;
			case KeyEvent.KEYCODE_SEARCH:
				retorno = true;
			break;
		}
		return retorno;
	}
}
