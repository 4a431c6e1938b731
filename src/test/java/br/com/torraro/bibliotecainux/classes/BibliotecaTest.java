/*
 * Exercises the shared library classes under Robolectric. It covers the SQLite wrapper through a
 * create, insert, select, update, delete and drop cycle, the language-array helper and the battery
 * percentage. It also checks the e-mail chooser intent and the SQL builder, which assembles SELECT
 * text and criteria and sets which query-screen fields are visible. Results are read back through
 * a cursor helper that joins one column.
 */
package br.com.torraro.bibliotecainux.classes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.torraro.easyflashlightfree.R;

@RunWith(RobolectricTestRunner.class)
public class BibliotecaTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Walks every remaining row, appends column 0 with a space and closes the cursor, so each
	 * cursor can be read only once. The trim drops the final space, and an empty cursor gives an
	 * empty string.
	 */
	private String coluna(Cursor cs) {
		StringBuilder valores = new StringBuilder();
		while (cs.moveToNext()) {
			valores.append(cs.getString(0)).append(' ');
		}
		cs.close();
		return valores.toString().trim();
	}

	@Test
	public void conexaoAndroidCriaInsereConsultaAtualizaApagaEDropa() {
		ConexaoAndroid conexao = new ConexaoAndroid(app);
		// The two empty arrays add no primary key clause and no key clauses after the fields.
		conexao.executaCreate("pessoa", new String[] { "id INTEGER PRIMARY KEY", "nome TEXT", "idade INTEGER" }, new String[0], new String[0]);
		conexao.executaInsert("pessoa", "nome, idade", "'Ana'", "30");
		conexao.executaInsert("pessoa", new String[] { "nome", "idade" }, new String[] { "'Bia'", "20" });
		conexao.executaInsert("INSERT INTO pessoa (nome, idade) VALUES ('Caio', 40)");
		// Three insert overloads add Ana, Bia and Caio, so the integer primary key numbers them 1
		// to 3. Values are raw SQL literals, so text carries its own quotes.
		assertEquals("3", conexao.retornaUltimoID());
		ContentValues valores = new ContentValues();
		valores.put("nome", "Duda");
		valores.put("idade", 10);
		// The ContentValues overload returns the new row id: 4 for Duda.
		assertEquals(4, conexao.executaInsert("pessoa", null, valores));

		// Ages above 15 in descending order with a limit of "2": Caio 40 and Ana 30, while Bia 20
		// is cut off.
		assertEquals("Caio Ana", coluna(conexao.executaSelect("pessoa", new String[] { "nome" }, "idade > ?", new String[] { "15" }, null, "idade DESC", "2")));
		// Ages under 25 with no ORDER BY: Bia 20 and Duda 10 in rowid order.
		assertEquals("Bia Duda", coluna(conexao.executaSelect("pessoa", "nome", "idade < 25")));
		// This overload takes the limit together with its LIMIT keyword. Ages 20 and up by name
		// descending put Caio first.
		assertEquals("Caio", coluna(conexao.executaSelect("pessoa", "nome", null, "idade >= 20", null, "nome DESC", "LIMIT 1")));

		conexao.executaUpdate("pessoa", "idade = 31", "nome = 'Ana'");
		conexao.executaUpdate("pessoa", new String[] { "idade", "nome" }, new String[] { "21", "'Bea'" }, "nome = 'Bia'");
		conexao.executaDelete("pessoa", "idade < 15");
		// After the updates (Ana to 31, Bia to Bea 21) and the delete of Duda at 10, descending
		// age gives Caio 40, Ana 31, Bea 21.
		assertEquals("Caio Ana Bea", coluna(conexao.executaSelect("SELECT nome FROM pessoa ORDER BY idade DESC", null)));

		// Chave primaria e chaves vêm depois dos campos, separadas por vírgula
		conexao.executaCreate("item", new String[] { "id INTEGER", "dono INTEGER" }, new String[] { "PRIMARY KEY (id)" }, new String[] { "FOREIGN KEY (dono) REFERENCES pessoa(id)" });
		// The new table exists but holds no rows, so the cursor has a count of 0.
		assertEquals(0, conexao.executaSelect("item").getCount());

		conexao.executaDrop("pessoa");
		// Selecting from the dropped table returns null instead of throwing.
		assertNull(conexao.executaSelect("pessoa"));
		conexao.fechaBanco();
	}

	@Test
	public void confLinguasTiraOPrefixo() {
		// Reads entry 4 of the Portuguese configuration array. The helper must strip the entry's
		// prefix and return only the message text.
		assertEquals("Configurações salvas", new ConfLinguas(app.getResources(), R.array.configuracao_PT).pegarDescricaoArray(4));
	}

	@Test
	public void nivelDaBateriaEmPorcentagemDaEscala() {
		// A level of 50 on a scale of 200 is 50*100/200 = 25 percent.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 200));
		assertEquals(25, new MetodosGlobais(app).LevelBateria(app));
	}

	@Test
	public void emailAbreOEscolhedorComOEmail() {
		Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
		// With a null folder and kind 0, the e-mail is plain text and has no attachment stream.
		new EmailInux(tela, "a@b.com").enviar(null, "nada", "Assunto", "Texto", 0);
		Intent escolhedor = shadowOf(tela).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, escolhedor.getAction());
		Intent email = escolhedor.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("text/plain", email.getType());
		assertArrayEquals(new String[] { "a@b.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Assunto", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Texto", email.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(email.hasExtra(Intent.EXTRA_STREAM));

		// Here the address goes to enviar instead of the constructor. Kind 1 gives a PDF whose
		// file URI joins external storage, folder and file name.
		new EmailInux(tela).enviar("/pasta/", "rel.pdf", "c@d.com", "S", "T", 1);
		email = shadowOf(tela).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", email.getType());
		assertArrayEquals(new String[] { "c@d.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/pasta/rel.pdf"), email.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void selectComColunasJoinCriterioGroupEOrder() {
		SqlConsultaOrdenacao sql = new SqlConsultaOrdenacao();
		String[] colunas = { "t.a", "u.b" };
		sql.setColunaTabela(colunas);
		sql.setTabela("t");
		sql.setJoin(new String[] { "INNER JOIN u ON u.id = t.id", "LEFT JOIN v ON v.id = t.id" });
		sql.setCriterio("t.a = 1");
		sql.criaGroupBy("t.a");
		sql.criaOrderBy(colunas, 1, 1);
		// Columns are comma-joined, joins are space-joined, and the criterion sits in parentheses
		// after WHERE. criaOrderBy(colunas, 1, 1) gives u.b DESC, and (0, 0) below gives t.a ASC.
		assertEquals("SELECT t.a, u.b FROM t INNER JOIN u ON u.id = t.id LEFT JOIN v ON v.id = t.id WHERE(t.a = 1) GROUP BY t.a ORDER BY u.b DESC", sql.criaSelect());
		// Given a base SELECT, only the WHERE, GROUP BY and ORDER BY parts are appended.
		assertEquals("SELECT * FROM t WHERE(t.a = 1) GROUP BY t.a ORDER BY u.b DESC", sql.criaSelect("SELECT * FROM t"));

		SqlConsultaOrdenacao simples = new SqlConsultaOrdenacao();
		simples.setColunaTabela(new String[0]);
		simples.setTabela("t");
		simples.setJoin(new String[0]);
		// With no columns the list becomes *. The empty join and criterion parts still leave two
		// trailing spaces.
		assertEquals("SELECT * FROM t  ", simples.criaSelect());
		simples.criaOrderBy(colunas, 0, 0);
		assertEquals("SELECT * FROM t  ORDER BY t.a ASC", simples.criaSelect("SELECT * FROM t"));
	}

	@Test
	public void criterioPorTipoDeColunaComAspasDobradas() {
		SqlConsultaOrdenacao sql = new SqlConsultaOrdenacao();
		// Per ConsultaColuna, column type 0 is text and operator type 1 is date. So nome is a text
		// column, and only data has a date operator.
		sql.setFiltroConsulta(new String[] { "nome", "valor", "data" }, new int[] { 0, 1, 1 }, new int[] { 0, 2, 1 });
		sql.criaCriterio(0, 0, "D'Ávila", null, null, null, null);
		// Single quotes inside the value are doubled before the value is quoted.
		assertEquals("nome = 'D''Ávila'", sql.getCriterio());
		sql.criaCriterio(0, 6, "an", null, null, null, null);
		assertEquals("nome LIKE '%an%'", sql.getCriterio());
		sql.criaCriterio(1, 6, null, "1", "9", "x", "y");
		// With operator 6, a column whose operator type is 2 takes the first pair of range values.
		// The date-operator column below takes the last pair.
		assertEquals("valor BETWEEN '1' AND '9'", sql.getCriterio());
		sql.criaCriterio(2, 6, null, "1", "9", "2020-01-01", "2020-12-31");
		assertEquals("data BETWEEN '2020-01-01' AND '2020-12-31'", sql.getCriterio());

		// The operator names depend on the column type: entry 6 is "Contém" for type 0 and
		// "Intervalo" for type 1.
		assertEquals("Contém", sql.criaTipoConsulta(0)[6]);
		assertEquals("Intervalo", sql.criaTipoConsulta(1)[6]);
	}

	@Test
	public void configuraConsultaMostraOsCamposDoTipo() {
		// Five labels, three inputs and two buttons, the sizes configuraConsulta indexes into.
		TextView[] textos = new TextView[5];
		EditText[] campos = new EditText[3];
		Button[] botoes = new Button[2];
		for (int i = 0; i < 5; i++) {
			textos[i] = new TextView(app);
			if (i < 3) campos[i] = new EditText(app);
			if (i < 2) botoes[i] = new Button(app);
		}
		SqlConsultaOrdenacao sql = new SqlConsultaOrdenacao();
		sql.configuraConsulta(0, 0, textos, campos, botoes);
		assertEquals(View.VISIBLE, campos[0].getVisibility());
		assertEquals(View.GONE, campos[1].getVisibility());
		assertEquals(View.GONE, botoes[0].getVisibility());

		// A range on the date-operator column hides the first input, labels positions 1 and 2
		// "De:" and "Até:", and shows the third input.
		sql.configuraConsulta(2, 6, textos, campos, botoes);
		assertEquals(View.GONE, campos[0].getVisibility());
		assertEquals("De:", textos[1].getText().toString());
		assertEquals("Até:", textos[2].getText().toString());
		assertEquals(View.VISIBLE, campos[2].getVisibility());

		// On column 1, operator 6 labels position 3 "De:" and shows the second button. Operator 0
		// on the same column relabels it "Data:" and hides that button.
		sql.configuraConsulta(1, 6, textos, campos, botoes);
		assertEquals(View.GONE, campos[1].getVisibility());
		assertEquals("De:", textos[3].getText().toString());
		assertEquals(View.VISIBLE, botoes[1].getVisibility());
		sql.configuraConsulta(1, 0, textos, campos, botoes);
		assertEquals("Data:", textos[3].getText().toString());
		assertEquals(View.GONE, botoes[1].getVisibility());
	}
}
