package br.com.torraro.easyflashlightfree;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.torraro.bibliotecainux.classes.ConfLinguas;
import br.com.torraro.bibliotecainux.classes.MetodosGlobais;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Substitui a lampada comum da residencia.
 */

public class Tela_Lampada extends ActivityPadrao {

	/**
	 * Color index used by controlaAcao, kept in the range 0 to 7 and starting at 0, which maps to
	 * branco.
	 */
	private int controlador;
	private float controladorDown;
	private float controladorUp;
	private boolean ativaAcao;
	
	/**
	 * Execuçao inicial da Activity. Já estanciado e inciado o Formulario e os
	 * Objetos.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_lampada);
		globais = new MetodosGlobais(this);
		iniciarFormulario();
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
	 * Evento de Touch do Celular.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP record positions. DOWN clears ativaAcao and UP sets it,
		// so controlaAcao runs on the UP event that ends a gesture. Moves during the drag leave
		// the flag false.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ativaAcao = false;
				// pega valor inicial do movimento
				controladorDown = event.getX();
			break;
			case MotionEvent.ACTION_UP:
				ativaAcao = true;
				// pega valor final do movimento
				controladorUp = event.getX();
			break;
		}
		if (ativaAcao) {
			controlaAcao();
		}
		return true;
	}
	
	/**
	 * Metodo responsavel por fazer a ligação dos Objetos e Widget do Xml;
	 * 
	 */
	@Override
	public void iniciarFormulario() {
		// Resets the color index and the gesture flag before any touch can reach onTouchEvent.
		controlador = 0;
		ativaAcao = false;
		// acionarRecurso only sets status to 1 and passes it to globais.controlarBrilho. It does
		// not use the views, so it can run before they are bound.
		acionarRecurso();
		layTelLampLampada = (LinearLayout) findViewById(R.id.lay_TelLamp_Lampada);
		txtTelLampObservacao = (TextView) findViewById(R.id.txt_TelLamp_Observacao);
		
		carregarConfiguracao();
		acionarRecurso();
		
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
			confLinguas = new ConfLinguas(res, R.array.lampada_EN);
		} else {
			confLinguas = new ConfLinguas(res, R.array.lampada_PT);
		}
		// Item 0 of the chosen array is the observation text shown on this screen.
		txtTelLampObservacao.setText(confLinguas.pegarDescricaoArray(0));

	}
	
	/**
	 * Acionador do Recurso.
	 */
	@Override
	public void acionarRecurso() {
		status = 1;
		globais.controlarBrilho(this, status);
	}
	
	/**
	 * Ligar o Recurso.
	 */
	@Override
	public void ligarRecurso() {
	}
	
	/**
	 * Desligar o Recurso.
	 */
	@Override
	public void desligarRecurso() {
	}
	
	// Troca a cor da lampada conforme o sentido do deslize na tela.
	private void controlaAcao() {
		// A leftward swipe steps back one color and a rightward swipe steps forward. Equal start
		// and end X, as on a plain tap, keeps the index and repaints the same color.
		if(controladorDown > controladorUp)
			controlador --;
		else if(controladorDown < controladorUp)
			controlador ++;
		
		// Wraps around the eight colors. Stepping back from 0 gives -1, which becomes 7. Stepping
		// forward from 7 gives 8, which becomes 0.
		if(controlador < 0)
			controlador = 7;
		else if(controlador > 7)
			controlador = 0;

		switch (controlador) {
			case 0:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.branco));				
			break;
			case 1:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.azul_e));		
			break;
			case 2:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.azul_c2));				
			break;
			case 3:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.verde_c));				
			break;
			case 4:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.laranja));				
			break;
			case 5:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.amarelo));				
			break;
			case 6:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.amarelo_c));				
			break;
			case 7:
				layTelLampLampada.setBackgroundColor(getResources().getColor(R.color.vermelho_e));				
			break;
		}
	}
	
	/**
	 * Evento das teclas do Celular
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retorno = false;
		switch (keyCode) {
			// Returning true consumes the call and search keys, so they do nothing on this screen.
			case KeyEvent.KEYCODE_CALL:
				retorno = true;
			break;
			case KeyEvent.KEYCODE_SEARCH:
				retorno = true;
			break;
			// Back is consumed and only closes this screen.
			case KeyEvent.KEYCODE_BACK:
				retorno = true;
				finish();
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
