/*
 * Main screen that runs the phone's camera flash as a torch, blinks it in an alert mode and shows
 * the battery level. onCreate opens the database connection and helpers, then iniciarFormulario
 * prepares the database and binds the views, and onResume reloads the language and battery display
 * every time the screen returns. The power button, alert timer, menu and back key all read and
 * flip the shared ligado flag. Each must keep the button image and the flash hardware in step with
 * it. desligarRecurso depends on the led, cam and parametros objects that ligarRecurso created on
 * the same SDK path.
 */
package br.com.torraro.easyflashlightfree;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import br.com.torraro.bibliotecainux.classes.ConexaoAndroid;
import br.com.torraro.bibliotecainux.classes.ConfLinguas;
import br.com.torraro.bibliotecainux.classes.MetodosGlobais;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;
import br.com.torraro.easyflashlightfree.classes.DroidLED;
import br.com.torraro.easyflashlightfree.classes.ParametrosSingletons;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Tela Pricipal do Aplicativo.
 */

public class Tela_MainActivity extends ActivityPadrao {
	
	// Controla Versão Atual do Banco de Dados.
	private int versao = 0;
	private String manuName;

	/**
	 * Translated messages, filled from indices 4 to 8 of the language array in carregarTraducao.
	 */
	private String opcao;
	private String semFlash;
	private String erroIniciarFlash;
	private String erroFinalizarFlash;
	private String erroLevelBateria;
	
	/**
	 * Execuçao inicial da Activity. Já estanciado e inciado o Formulario e os
	 * Objetos.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Both helpers must exist before iniciarFormulario, which uses conexao to build the
		// database and globais to detect the flash.
		conexao = new ConexaoAndroid(this);
		globais = new MetodosGlobais(this);
		iniciarFormulario();
		//LIGA TELA FLASH
		btMainPowerOnOff.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				acionarRecurso();
			}
		});
		tbtMainAlerta.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While the alert is checked the power button is disabled, so only the timer
				// toggles the flash. Unchecking turns the flash off if a tick left it on, then
				// stops the timer.
				if(ParametrosSingletons.TEM_FLASH){
					if(tbtMainAlerta.isChecked()){
						btMainPowerOnOff.setEnabled(false);
						iniciarAlerta();
					}else{
						if(ligado){
							ligado = false;
							btMainPowerOnOff.setImageResource(R.drawable.power_off);
							desligarRecurso();
						}
						btMainPowerOnOff.setEnabled(true);
						counter.cancel();
					}
				}else{
					Toast.makeText(Tela_MainActivity.this, "Este aparelho não possui Flash", Toast.LENGTH_SHORT).show();
					tbtMainAlerta.setChecked(false);
				}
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
		// Reloading here lets a language changed on the settings screen take effect on return.
		carregarConfiguracao();
		defineLevelBateria();
	}
	
	@Override
	protected void onDestroy() {
		// The database is closed before the superclass teardown.
		conexao.fechaBanco();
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
	
	@Override
	public void iniciarFormulario() {
		// The database and its configuration row are prepared first, before the language or any
		// other setting is read.
		criandoBancoDados();
		
		ligado = false;
		alertaLigado = false;
		// TEM_FLASH is static, so the detected result is visible to the other screens.
		ParametrosSingletons.TEM_FLASH = globais.possuiCameraFlash();
		manuName = Build.MANUFACTURER.toLowerCase();
		//LEVEL BATERIA
		txtMainLevelBateria = (TextView) findViewById(R.id.txt_Main_LevelBateria);
		// Placeholder text until defineLevelBateria runs in onResume.
		txtMainLevelBateria.setText("0%");
		imgMainLevelBateria = (ImageView) findViewById(R.id.img_Main_LevelBateria);
		//LIGA TELA FLASH
		btMainPowerOnOff = (ImageButton) findViewById(R.id.bt_Main_PowerOnOff);
		//ALERTA
		tbtMainAlerta = (ToggleButton) findViewById(R.id.tbt_Main_Alerta);
		//Propaganda
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	@Override
	public void carregarTraducao() {
		res = getResources();

		// Language code 0 selects the English array and any other value selects Portuguese.
		if (configAbs.getLingua() == 0) {
			confLinguas = new ConfLinguas(res, R.array.mainPrincipal_EN);
		} else {
			confLinguas = new ConfLinguas(res, R.array.mainPrincipal_PT);
		}
		// The same text is used for on, off and the current label, so the toggle's caption never
		// changes with its state.
		tbtMainAlerta.setText(confLinguas.pegarDescricaoArray(3));
		tbtMainAlerta.setTextOn(confLinguas.pegarDescricaoArray(3));
		tbtMainAlerta.setTextOff(confLinguas.pegarDescricaoArray(3));
		opcao = confLinguas.pegarDescricaoArray(4);
		semFlash = confLinguas.pegarDescricaoArray(5);
		erroIniciarFlash = confLinguas.pegarDescricaoArray(6);
		erroFinalizarFlash = confLinguas.pegarDescricaoArray(7);
		erroLevelBateria = confLinguas.pegarDescricaoArray(8);
	}
	
	@Override
	public void acionarRecurso() {
		// Each call flips ligado and the button image, then switches the hardware to match.
		// Without a flash only a translated message is shown.
		if(ParametrosSingletons.TEM_FLASH){
			if(!ligado){
				ligado = true;
				btMainPowerOnOff.setImageResource(R.drawable.power_on);
				ligarRecurso();
			}else{
				ligado = false;
				btMainPowerOnOff.setImageResource(R.drawable.power_off);
				desligarRecurso();
			}
		}else{
			Toast.makeText(Tela_MainActivity.this, semFlash, Toast.LENGTH_SHORT).show();
		}
		
		
	}
	
	@Override
	public void ligarRecurso() {
		// Below API 14 the flash is driven through DroidLED. Newer versions open the camera, set
		// torch mode and start a preview to light the LED.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			try {
				if(ParametrosSingletons.TEM_FLASH){
					led = new DroidLED();
					led.enable(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(Tela_MainActivity.this, erroIniciarFlash, Toast.LENGTH_SHORT).show();
			}
		}else{
			try {
				if(ParametrosSingletons.TEM_FLASH){
					cam = Camera.open();
					parametros = cam.getParameters();
					parametros.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					cam.setParameters(parametros);
					cam.startPreview();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(Tela_MainActivity.this, erroIniciarFlash, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void desligarRecurso() {
		// On old versions the led created by ligarRecurso is switched off. Otherwise the camera is
		// released and nulled, so the next ligarRecurso opens it again.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			led.enable(false);
		}else{
			try {
				if(ParametrosSingletons.TEM_FLASH){		
					parametros.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					cam.setParameters(parametros);
					cam.stopPreview();
					cam.release();
					cam = null;		
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(Tela_MainActivity.this, erroFinalizarFlash, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	public void defineLevelBateria(){
		try {
			// Example: a level of 75 gives green text and the full icon. A level of 45 gives
			// yellow and the middle icon, and 20 gives red and the low icon. The text then reads,
			// for example, "75%".
			int level = globais.LevelBateria(this);
			
			if(level >= 60){
				txtMainLevelBateria.setTextColor(getResources().getColor(R.color.verde_c));
				imgMainLevelBateria.setImageResource(R.drawable.fullbatery);
			}
			else if( (level >= 30) && (level < 60)){
				txtMainLevelBateria.setTextColor(getResources().getColor(R.color.amarelo));
				imgMainLevelBateria.setImageResource(R.drawable.middlebatery);
			}
			else{
				txtMainLevelBateria.setTextColor(getResources().getColor(R.color.vermelho_e));
				imgMainLevelBateria.setImageResource(R.drawable.lowbatery);
			}
			txtMainLevelBateria.setText( String.valueOf(level) + "%");
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(Tela_MainActivity.this, erroLevelBateria, Toast.LENGTH_SHORT).show();
		}
	}
	
	private void iniciarAlerta(){
		
		// The timer runs for one hour (3600000 ms) and ticks every 500 ms. Each tick flips the
		// flash, so it stays on for half a second and off for half a second. On newer versions the
		// camera is reopened on every on-tick.
		counter = new CountDownTimer(3600000, 500) {

			public void onTick(long millisUntilFinished) {
				if(!ligado){
					ligado = true;
					btMainPowerOnOff.setImageResource(R.drawable.power_on);
					ligarRecurso();
				}else{
					ligado = false;
					btMainPowerOnOff.setImageResource(R.drawable.power_off);
					desligarRecurso();
				}
			}

			// At the end of the hour the flash is left off.
			public void onFinish() {
				if(ligado){
					ligado = false;
					btMainPowerOnOff.setImageResource(R.drawable.power_off);
					desligarRecurso();
				}
			}
		}.start();
		
	}
	
	/**
	 * Cria a tabela de versão e aplica as versões pendentes do banco.
	 */
	private void criandoBancoDados() {
		// Criando a Tabela de Versão com todos os atributos e caracteristicas.
		// Versão utilizadas para atualiza o banco a tela quando necessario.
		conexao.executaCreate("versao", "ver_id INTEGER NOT NULL PRIMARY KEY ASC AUTOINCREMENT, ver_numeroversao TINYINT(4)");
		// Faz um Select para Ver se existe versão. Caso não exista já irá
		// gravar a versão 1 na mesma.
		cursor = conexao.executaSelect("SELECT * FROM versao", null);
		// The first time, version 1 is stored, but versao stays 0 for this run, so
		// repositorioVersao1 runs once. On later launches the stored 1 skips it.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			versao = cursor.getInt(cursor.getColumnIndex("ver_numeroversao"));
		} else {
			conexao.executaInsert("INSERT INTO versao (ver_numeroversao) VALUES (1)");
		}
		cursor.close();

		// !Versão1
		if (versao < 1) {
			repositorioVersao1(conexao);
		}
	}
	
	private void repositorioVersao1(ConexaoAndroid conexao) {
		
		//TABELA DE CONFIGURACAO
		conexao.executaCreate("configuracao", "conf_id INTEGER NOT NULL PRIMARY KEY ASC AUTOINCREMENT, conf_lingua TINYINT(1) NOT NULL DEFAULT 0");
		cursor = conexao.executaSelect("SELECT * FROM configuracao", null);
		// A single configuration row is inserted only when the table is empty. Its language 0
		// makes English the default.
		if (cursor.getCount() == 0) {
			conexao.executaInsert("configuracao", new String[] { "conf_lingua" }, new String[] { "0" });
		}
		cursor.close();
	}
	
	/**
	 * Carregar as opção dentro do Menu da ActionBar.
	 * 
	 * @param menu
	 */
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item at index 1 gets its title from the translated opcao string loaded in
		// carregarTraducao.
		getSupportMenuInflater().inflate(R.menu.menu_main, menu);
		menu.getItem(1).setTitle(opcao);
		return true;
	}
	
	/**
	 * Desliga o flash e abre a tela escolhida no Menu.
	 */

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_settings:
				// Before opening another screen, the alert timer is stopped (its toggle unchecked and
				// the power button enabled again) and the flash is switched off so the camera is
				// released.
				if(counter != null)
					counter.cancel();
				tbtMainAlerta.setChecked(false);
				btMainPowerOnOff.setEnabled(true);
				if(ligado){
					ligado = false;
					btMainPowerOnOff.setImageResource(R.drawable.power_off);
					desligarRecurso();
				}
				startActivity(new Intent(this, Tela_Configuracao.class));
				break;
			// Same shutdown steps as the settings entry, so no blinking or lit flash continues
			// behind the options screen.
			case R.id.menu_opcoes:
				if(counter != null)
					counter.cancel();
				tbtMainAlerta.setChecked(false);
				btMainPowerOnOff.setEnabled(true);
				if(ligado){
					ligado = false;
					btMainPowerOnOff.setImageResource(R.drawable.power_off);
					desligarRecurso();
				}
				startActivity(new Intent(this, Tela_Opcoes.class));
				break;
		}
		return true;
	}
	/**
	 * Evento das teclas do Celular
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retorno = false; 
		switch (keyCode) {
			case KeyEvent.KEYCODE_CALL:
				retorno = true;
				break;
			case KeyEvent.KEYCODE_SEARCH:
				retorno = true;
				break;
			case KeyEvent.KEYCODE_BACK:
				// Back stops the alert timer, turns off a lit flash and closes the database before
				// finishing the screen.
				if(counter != null)
					counter.cancel();
				if(ligado)
					desligarRecurso();
				conexao.fechaBanco();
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
		// The call and search key releases are consumed, matching onKeyDown.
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
