/*
 * Turns the screen into a light source: a power button toggles a full-screen layout between white
 * at brightness status 1 and black at 0.5F, tracked by the inherited ligado flag. The screen
 * starts black with ligado false, and the brightness is left unchanged until the first press. Back
 * switches the light off first if it is on, then closes.
 */
package br.com.torraro.easyflashlightfree;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import br.com.torraro.bibliotecainux.classes.MetodosGlobais;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tela_Branca extends ActivityPadrao {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_branca);
		// ligarRecurso and desligarRecurso need globais, and both the button and the Back key call
		// them.
		globais = new MetodosGlobais(this);
		this.iniciarFormulario();

		// Each press flips ligado and applies the matching state, so presses alternate between on
		// and off.
		btTelBraPower.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!ligado) {
					ligado = true;
					ligarRecurso();
				} else {
					ligado = false;
					desligarRecurso();
				}
			}
		});
	}
	
	/**
	 * Reloads the configuration whenever the screen comes back to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.carregarConfiguracao();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void carregarConfiguracao() {
		super.carregarConfiguracao();
	}
	
	@Override
	public void iniciarFormulario() {
		// Iniciando formulario 
		ligado = false;
		
		layTelBraTela = (LinearLayout)findViewById(R.id.lay_TelBra_Tela);		
		layTelBraTela.setBackgroundColor(getResources().getColor(R.color.preto));
		
		btTelBraPower = (ImageButton) findViewById(R.id.bt_TelBra_Power);

		//Adicionando propaganda
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		//Final adicionando propaganda
	}

	@Override
	public void carregarTraducao() {
	}

	/**
	 * Left empty and never called here: brightness changes only through ligarRecurso and
	 * desligarRecurso.
	 */
	@Override
	public void acionarRecurso() {
	}

	@Override
	public void ligarRecurso() {
		// Aumentando brilho ao maximo
		status = 1;
		layTelBraTela.setBackgroundColor(getResources().getColor(R.color.branco));
		globais.controlarBrilho(this, status);
	}

	@Override
	public void desligarRecurso() {
		// Reduzindo brilho pela metade
		status = 0.5F;
		layTelBraTela.setBackgroundColor(getResources().getColor(R.color.preto));
		globais.controlarBrilho(this, status);
	}

	/**
	 * CALL and SEARCH are swallowed; when the light is on, Back applies the off state (black,
	 * 0.5F) before finishing; other keys are reported as unhandled.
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

			this.finish();
			return true;
		default:
			return false;
		}
	}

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
