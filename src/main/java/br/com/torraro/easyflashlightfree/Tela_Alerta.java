/*
 * Runs a blinking warning screen at full brightness. On creation it raises the brightness and
 * starts an hour-long timer that swaps orange and black between two image panels every 500 ms. A
 * button toggles a second hour-long timer that replays an alarm clip through a new MediaPlayer on
 * each tick. The timers, the player and the flags ligado and ativaSom are inherited fields shared
 * by the click handler, the timer callbacks, the Back key and onDestroy, and each of those last
 * three stops what is still running.
 */
package br.com.torraro.easyflashlightfree;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import br.com.torraro.bibliotecainux.classes.MetodosGlobais;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tela_Alerta extends ActivityPadrao {
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_alerta);
		// globais must exist before iniciarFormulario runs, because acionarRecurso inside it calls
		// globais.controlarBrilho.
		globais = new MetodosGlobais(this);
		this.iniciarFormulario();

		// ativaSom records whether the alarm sound is running; the icon becomes som_off while
		// sound plays and som_on once it is stopped.
		btTelAlertSom.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!ativaSom) {
					ativaSom = true;
					btTelAlertSom.setImageResource(R.drawable.som_off);
					iniciarSom();
				} else {
					ativaSom = false;
					btTelAlertSom.setImageResource(R.drawable.som_on);
					// Turning sound off stops and releases the current player and cancels
					// counterSom, so no later tick builds a new one.
					if (player != null) {
						player.stop();
						player.release();
					}
					if (counterSom != null) {
						counterSom.cancel();
					}
				}
			}
		});
	}
	
	/**
	 * Reloads the configuration each time the screen returns to the foreground, not only on
	 * creation.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.carregarConfiguracao();
	}
	
	@Override
	protected void onDestroy() {
		// Closed without the back key, the screen still stops both timers and the sound.
		if (counter != null) {
			counter.cancel();
		}
		if (counterSom != null) {
			counterSom.cancel();
		}
		if (player != null) {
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
		// Iniciando formulario 
		ligado = false;
		// Both flags start false: the panels begin black and the sound stays off until the button
		// is pressed.
		ativaSom = false;
		
		imgTelAlertAlerta1 = (ImageView) findViewById(R.id.img_TelAlert_Alerta1);
		imgTelAlertAlerta1.setBackgroundColor(getResources().getColor(R.color.preto));

		imgTelAlertAlerta2 = (ImageView) findViewById(R.id.img_TelAlert_Alerta2);
		imgTelAlertAlerta2.setBackgroundColor(getResources().getColor(R.color.preto));

		btTelAlertSom = (ImageButton) findViewById(R.id.bt_TelAlert_Som);

		this.acionarRecurso();

		// Starts the blink only after both panels are found, because ligarRecurso and
		// desligarRecurso recolour both of them.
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

	/**
	 * One blink phase: panel 1 orange and panel 2 black; desligarRecurso is the mirror image, so
	 * the two panels always show opposite colours.
	 */
	@Override
	public void ligarRecurso() {
		imgTelAlertAlerta1.setBackgroundColor(getResources().getColor(R.color.laranja));
		imgTelAlertAlerta2.setBackgroundColor(getResources().getColor(R.color.preto));
	}

	@Override
	public void desligarRecurso() {
		imgTelAlertAlerta1.setBackgroundColor(getResources().getColor(R.color.preto));
		imgTelAlertAlerta2.setBackgroundColor(getResources().getColor(R.color.laranja));
	}

	private void iniciarAlerta(){
		// 3600000 ms at 500 ms per tick gives about 7200 ticks, or one hour of blinking; each tick
		// flips ligado and calls the matching phase method.
		counter = new CountDownTimer(3600000, 500) {
			@Override
			public void onTick(long millisUntilFinished) {				
				if (!ligado) {
					//VAI LIGAR
					ligado = true;
					ligarRecurso();
				} else {
					//VAI DESLIGAR
					ligado = false;
					desligarRecurso();
				}
			}

			@Override
			public void onFinish() {
				// When the hour ends, only panel 1 is forced to black; panel 2 keeps whatever
				// colour the last phase left on it.
				if (ligado) {
					ligado = false;
					imgTelAlertAlerta1.setBackgroundColor(getResources().getColor(R.color.preto));
				}
			}
		}.start();
	}
	
	private void iniciarSom() {
		// Runs for up to an hour. Every 7900 ms it releases the previous MediaPlayer, builds a new
		// one from the alarm clip and starts it, if it could be built.
		counterSom = new CountDownTimer(3600000, 7900) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Releasing before creating keeps at most one MediaPlayer alive; with 7900 ms
				// ticks, the clip restarts about 455 times in the hour.
				if (player != null) {
					player.release();
					player = null;
				}
				try {
					// MediaPlayer.create returns null on failure, and any exception is swallowed
					// here, so the finally block starts the player only when one was built.
					player = MediaPlayer.create(Tela_Alerta.this, R.raw.alarme);							
				} catch (Exception e) {
				} finally {
					if (player != null) {
						player.start();
					}
				}
			}

			@Override
			public void onFinish() {
				// The end of the sound timer also resets the blink state of panel 1.
				if (ligado) {
					ligado = false;
					imgTelAlertAlerta1.setBackgroundColor(getResources().getColor(R.color.preto));
				}
				if (player != null) {
					player.stop();
					player.release();
				}
			}
		}.start();
	}

	/**
	 * CALL and SEARCH are consumed, so they do nothing on this screen; BACK tears down the blink,
	 * both timers and the sound before finishing; any other key is reported as unhandled.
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

			if (counterSom != null) {
				counterSom.cancel();
			}
			
			// The player is stopped here only while sound is on; when sound was toggled off, the
			// click handler has already stopped it.
			if (ativaSom) {
				if (player != null) {
					player.stop();
					player.release();
				}
			}

			this.finish();
			return true;
		default:
			return false;
		}
	}

	/**
	 * Matches onKeyDown for key release, so CALL and SEARCH are swallowed on both the press and
	 * the release.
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
