/*
 * Shows and saves the language setting. A spinner offers EN-US at position 0 and PT-BR at position
 * 1, starting from the value read through the inherited configAbs. Picking an item stores its
 * position in posLingua and reloads the screen texts from the matching string array, so the labels
 * change before saving. Saving builds a new Configuracao holding that position, writes it to the
 * conf_lingua column of the configuracao table and closes the screen; every exit path closes the
 * database connection.
 */
package br.com.torraro.easyflashlightfree;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.torraro.bibliotecainux.classes.ConexaoAndroid;
import br.com.torraro.bibliotecainux.classes.ConfLinguas;
import br.com.torraro.easyflashlightfree.classes.ActivityPadrao;
import br.com.torraro.easyflashlightfree.classes.Configuracao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tela_Configuracao extends ActivityPadrao {
	/**
	 * Display labels for the spinner; what gets saved is the index, not the text.
	 */
	private String[] comboLingua;
	/**
	 * Selected spinner position: 0 selects the English texts and any other value the Portuguese
	 * ones.
	 */
	private int posLingua;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_configuracao);		
		// The connection is opened before iniciarFormulario and later used by gravar, the Voltar
		// button, the Back key and onDestroy.
		conexao = new ConexaoAndroid(this);
		this.iniciarFormulario();

		// Selecting an item retranslates the screen at once, so the labels preview the chosen
		// language before it is saved.
		spiConfLingua.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int posicao, long id){
				posLingua = posicao;
				carregarTraducao();
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView){}
		});

		btConfSalvar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// passarCampos copies the selection into configAbs and returns whether validation
				// failed; gravar writes only when it did not.
				gravar(passarCampos());
			}
		});

		btConfVoltar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				conexao.fechaBanco();
				finish();
			}
		});
	}
	
	/**
	 * Translation runs on every resume and needs txtConfLingua, which iniciarFormulario binds
	 * during onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.carregarTraducao();
	}
	
	@Override
	protected void onDestroy() {
		conexao.fechaBanco();
		super.onDestroy();
	}
	
	@Override
	public void carregarConfiguracao() {
		super.carregarConfiguracao();
	}

	@Override
	public void iniciarFormulario() {
		// Runs before anything below reads configAbs.getLingua().
		this.carregarConfiguracao();
		
		txtConfLingua = (TextView) findViewById(R.id.txt_Conf_Lingua);
		
		spiConfLingua = (Spinner) findViewById(R.id.spi_Conf_Lingua);
		
		comboLingua = new String[]{"EN-US","PT-BR"};
		posLingua = 0;
		
		ArrayAdapter<String> adaptadorLingua = new ArrayAdapter<String>(Tela_Configuracao.this, android.R.layout.simple_spinner_item, comboLingua);
		adaptadorLingua.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spiConfLingua.setAdapter(adaptadorLingua);
		// Position 0 is selected as a default and then replaced below by the stored language.
		spiConfLingua.setSelection(0);

		btConfSalvar = (ImageButton) findViewById(R.id.bt_Conf_Salvar);
		
		btConfVoltar = (ImageButton) findViewById(R.id.bt_Conf_Voltar);
		
		// For example, a stored value of 1 selects PT-BR in the spinner.
		posLingua = configAbs.getLingua();
		spiConfLingua.setSelection(posLingua);

		//Adicionando propaganda
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		//Final adicionando propaganda
	}

	/**
	 * Entries used from the array: 0 is the screen title, 1 the language label and 4 the success
	 * message that gravar shows.
	 */
	@Override
	public void carregarTraducao() {
		res = getResources();

		if (posLingua == 0) {
			confLinguas = new ConfLinguas(res, R.array.configuracao_EN);
		} else {
			confLinguas = new ConfLinguas(res, R.array.configuracao_PT);
		}
		
		txtConfLingua.setText(confLinguas.pegarDescricaoArray(1));
		tiConfGravacaoSucesso = confLinguas.pegarDescricaoArray(4);
		
		this.setTitle(confLinguas.pegarDescricaoArray(0));	
	}
	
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
	 * Always returns false, so no input blocks saving; configAbs is replaced by a new object that
	 * carries only the language.
	 */
	public boolean passarCampos() {
		boolean critica = false;
		configAbs = new Configuracao();
		configAbs.setLingua(posLingua);
		return critica;
	}

	/**
	 * Writes the position as text, so posLingua 1 becomes "1"; after the database is closed and
	 * the screen finished, the toast shows the translated success message.
	 */
	public void gravar(boolean critica) {
		if (!critica) {
			conexao.executaUpdate("configuracao",
					new String[] { "conf_lingua" },
					new String[] { Integer.toString(configAbs.getLingua()) },
					null);
			conexao.fechaBanco();
			this.finish();
			Toast.makeText(this, tiConfGravacaoSucesso, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Back closes the database and leaves without saving, the same as the Voltar button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		case KeyEvent.KEYCODE_BACK:
			conexao.fechaBanco();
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
