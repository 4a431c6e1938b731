/*
 * Runs a police-style alert screen. When the screen is created it sets the screen brightness to
 * full and starts a one-hour timer that switches the background between two colors every half
 * second through ligarRecurso and desligarRecurso, using the shared ligado flag to remember which
 * color is showing. A button starts and stops a second timer that replays the siren sound, and the
 * ativaSom flag records whether the siren is running. The back key and onDestroy cancel both
 * timers and free the MediaPlayer.
 */
package br.com.torraro.easyflashlightfree;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import br.com.torraro.bibliotecainux.classes.MetodosGlobais;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tela_Policia extends ActivityPadrao{

	private void iniciarAlerta (){
		
		// The timer runs for 3,600,000 ms (one hour) and ticks every 500 ms. Each tick flips
		// ligado, so the color changes twice a second, about 7,200 times in total.
		counter = new CountDownTimer(3600000, 500) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				
				// Because iniciarFormulario sets ligado to false, the first tick turns on the
				// azul_e color, and the next tick switches to vermelho_e.
				if(!ligado){
					ligado = true;
					
					ligarRecurso();
					
				}else{
					ligado = false;
					
					desligarRecurso();
				}
			}
			
			@Override
			public void onFinish() {
				
				// After the hour ends, a screen that stopped on the blue color is set back to
				// black. A screen that stopped on red keeps its red background.
				if(ligado){
					ligado = false;
					
					layTelPolPolicia.setBackgroundColor(getResources().getColor(R.color.preto));
				}
			}
		}.start();
	}
	
	private void iniciarSom (){
		
		// Releases the previous siren player and starts a new one every 31.3 s for up to one hour,
		// about 115 starts.
		counterSom = new CountDownTimer(3600000, 31300) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				
				if(player != null){
					player.release();
					player = null;
				}
				// If create throws an exception, player is still null, because it was cleared
				// above. The finally block then skips start before the method returns.
				try{
					player = MediaPlayer.create(Tela_Policia.this, R.raw.sirene);
				}catch(Exception e){
					return;
				}finally{
					if(player != null){
						player.start();
					}
				}
			}
			
			@Override
			public void onFinish() {
				
				if(ligado){
					ligado = false;
					
					layTelPolPolicia.setBackgroundColor(getResources().getColor(R.color.preto));
				}
				
				if(player != null){
					player.stop();
					player.release();
				}
			}
			
		}.start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_policia);
		
		// globais must be assigned before iniciarFormulario, because acionarRecurso calls
		// globais.controlarBrilho.
		globais = new MetodosGlobais(this);
		
		iniciarFormulario();
		
		btTelPolSom.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The icon shows the next action: som_off while the siren is playing and som_on
				// while it is silent.
				if(!ativaSom){
					ativaSom = true;
					
					btTelPolSom.setImageResource(R.drawable.som_off);
					
					iniciarSom();
				}else{
					ativaSom = false;
					
					btTelPolSom.setImageResource(R.drawable.som_on);
					
					if(player != null){
						player.stop();
						player.release();
					}
					
					// Cancelling counterSom stops any further tick from creating and starting a
					// new player.
					if(counterSom != null){
						counterSom.cancel();
					}
				}
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		carregarConfiguracao();
	}
	
	@Override
	protected void onDestroy() {
		// Closed without the back key, the screen still stops both timers and the siren.
		if(counter != null){
			counter.cancel();
		}
		if(counterSom != null){
			counterSom.cancel();
		}
		if(player != null){
			player.release();
		}
		super.onDestroy();
	}
	
	@Override
	public void carregarConfiguracao() {
		super.carregarConfiguracao();
	}
	
	@Override
	public void iniciarFormulario() {
		
		// Both flags are reset here so that the alert starts with the light off and the sound off.
		ligado = false;
		ativaSom = false;
		
		layTelPolPolicia = (LinearLayout) findViewById(R.id.lay_TelPol_Policia);
		layTelPolPolicia.setBackgroundColor(getResources().getColor(R.color.preto));
		
		btTelPolSom = (ImageButton) findViewById(R.id.bt_TelPol_Som);
		
		//Coloca o brilho da tela no maximo
		acionarRecurso();
		//Inicia o alerta da policia
		iniciarAlerta();
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	@Override
	public void carregarTraducao() {
		
	}
	
	@Override
	public void acionarRecurso() {
		status = 1.0f;
		
		globais.controlarBrilho(this, status);
	}
	
	@Override
	public void ligarRecurso() {
		layTelPolPolicia.setBackgroundColor(getResources().getColor(R.color.azul_e));
	}
	
	@Override
	public void desligarRecurso() {
		layTelPolPolicia.setBackgroundColor(getResources().getColor(R.color.vermelho_e));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		switch(keyCode) {
			// CALL and SEARCH return true, so these keys do nothing on this screen.
			case KeyEvent.KEYCODE_CALL: case KeyEvent.KEYCODE_SEARCH:
			break;
			case KeyEvent.KEYCODE_BACK:
				
				if(ligado){
					ligado = false;
					
					desligarRecurso();
				}
				
				if(counter != null){
					counter.cancel();
				}
				if(counterSom != null){
					counterSom.cancel();
				}
				// The player is stopped only while the siren is on. The timers above are cancelled
				// in every case.
				if(ativaSom){
					if(player != null){
						player.stop();
						player.release();
					}
				}
				finish();
			break;
		
			default:
				// Any other key returns false, so the system handles it as usual.
				result = false;
		}
		return result;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		
		switch(keyCode) {
			case KeyEvent.KEYCODE_CALL: case KeyEvent.KEYCODE_SEARCH:
			break;
		
			default:
				result = false;
		}
		return result;
	}
}
