/*
 * Flashes a full-screen layout through a colour sequence for up to an hour at full brightness. On
 * creation it sets brightness status 1 through globais and starts a CountDownTimer whose 300 ms
 * ticks advance contador and paint the next colour. Back and onDestroy both cancel the timer; the
 * on and off hooks are left empty.
 */
package br.com.torraro.easyflashlightfree;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import br.com.torraro.bibliotecainux.classes.MetodosGlobais;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tela_Discoteca extends ActivityPadrao {
	/**
	 * Position in the colour cycle, from 0 to 5; each tick paints the colour for the current value
	 * and moves it on.
	 */
	private int contador;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_discoteca);
		// Must be set before iniciarFormulario, whose acionarRecurso call uses it.
		globais = new MetodosGlobais(this);
		this.iniciarFormulario();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.carregarConfiguracao();
	}
	
	@Override
	protected void onDestroy() {
		// Closed without the back key, the screen still stops the colour timer.
		if (counter != null) {
			counter.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	public void carregarConfiguracao() {
		super.carregarConfiguracao();
	}
	
	@Override
	public void iniciarFormulario() {
		// Iniciando formulario 
		contador = 0;
		// Starting contador at 0 makes the first tick paint azul_e.
		ligado = false;
		
		layTelDiscDiscoteca = (LinearLayout)findViewById(R.id.lay_TelDisc_Discoteca);	

		this.acionarRecurso();

		// The layout must already be found above, because every tick recolours it.
		this.iniciarAlerta();
		
		//Adicionando propaganda
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		//Final adicionando propaganda
	}

	@Override
	public void carregarTraducao() {
	}

	@Override
	public void acionarRecurso() {
		// Acionando recurso do dispositivo: brilho maximo
		status = 1;
		globais.controlarBrilho(this, status);
	}

	@Override
	public void ligarRecurso() {
	}

	@Override
	public void desligarRecurso() {
	}

	private void iniciarAlerta(){
		// 3600000 ms at 300 ms per tick gives about 12000 ticks, or one hour of flashing.
		counter = new CountDownTimer(3600000, 300) {
			@Override
			public void onTick(long millisUntilFinished) {
				// A cycle lasts six ticks (1.8 s): azul_e, amarelo, vermelho_e, vermelho_e,
				// laranja, then black through default, which also resets contador to 0.
				switch (contador) {
					case 0 :
						contador = 1;
						layTelDiscDiscoteca.setBackgroundColor(getResources().getColor(R.color.azul_e));
						break;
					case 1 :
						contador = 2;
						layTelDiscDiscoteca.setBackgroundColor(getResources().getColor(R.color.amarelo));
						break;
					case 2 :
						contador = 3;
						layTelDiscDiscoteca.setBackgroundColor(getResources().getColor(R.color.vermelho_e));
						break;
					case 3 :
						contador = 4;
						layTelDiscDiscoteca.setBackgroundColor(getResources().getColor(R.color.vermelho_e));
						break;
					case 4 :
						contador = 5;
						layTelDiscDiscoteca.setBackgroundColor(getResources().getColor(R.color.laranja));
						break;
					default:
						contador = 0;
						layTelDiscDiscoteca.setBackgroundColor(getResources().getColor(R.color.preto));
						break;
				}
			}

			@Override
			public void onFinish() {
				// When the hour ends, the layout is left black.
				layTelDiscDiscoteca.setBackgroundColor(getResources().getColor(R.color.preto));
			}
		}.start();
	}

	/**
	 * CALL and SEARCH are swallowed; Back cancels the colour timer and closes; other keys are
	 * reported as unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		case KeyEvent.KEYCODE_BACK:
			//Desligando caso ainda esteja ligado.
			if (ligado) {
				ligado = false;
				desligarRecurso();
			}

			if (counter != null) {
				counter.cancel();
			}
			
			this.finish();
			return true;
		default:
			return false;
		}
	}

	/**
	 * Swallows the release of CALL and SEARCH as well, matching onKeyDown.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		default:
			return false;
		}
	}
}
