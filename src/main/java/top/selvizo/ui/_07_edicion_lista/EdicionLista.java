/*
 * Activity that edits one list of content items. mDatosIniciales reads the content ids from the
 * intent extras, asks VMEdicionLista to load them and keeps its estado, which must exist before
 * addComponentes builds the toolbar and the FLEdicionLista page. Menu items and the floating
 * button open dialogs, and their results come back through onDialogPositiveClick and
 * onDialogItemClick, which change estado.oContenidoActivo and push its lstDetalles back to the
 * fragment. Save and delete run in background tasks that receive the same active content.
 */
package top.selvizo.ui._07_edicion_lista;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjUsuarioContenido;
import top.selvizo.ui.App;
import top.selvizo.ui._05_contenido.Contenido;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDListaAbrir;
import top.selvizo.ui.dialogo.FDListaAgregarContenido;
import top.selvizo.ui.dialogo.FDListaGuardar;

public class EdicionLista extends App {

	private FLEdicionLista listaEdicion;
	private VMEdicionLista vm;
	private EEdicionLista estado;

	private FDListaGuardar dGuardar;
	private FDListaAbrir dAbrir;
	private FDListaAgregarContenido dAgregar;
	private FDConfirmar dEliminar;

	private String sMensaje;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Preparando
		setiResImagenBoton(R.drawable.i_agregar);
		setiResImagenMenu(R.drawable.i_atras);
		mDatosIniciales();
		addComponentes();
	}

	public void mDatosIniciales() {
		super.mDatosIniciales(this.getClass().getSimpleName());

		// Variables
		int iContenido = (getIntent().getExtras() == null) ? 0 : getIntent().getExtras().getInt("parametro");
		int iTipoContenido = (getIntent().getExtras() == null) ? 0 : getIntent().getExtras().getInt("parametro2");

		vm = new VMEdicionLista(this);
		this.vm.mCargarContenido(this, iTipoContenido, iContenido);

		// Ui y Estado
		estado = vm.estado;
		setTheme(estado.iResTema);
		setContentView(R.layout.a_edicion_lista);

		// Config
		oSesion.setiPosicion(-1);
		sMensaje = "";

	}

	@Override
	public void addComponentes() {
		super.addComponentes();

		// Barra de Herramientas
		tbHerramientas.setTitle(estado.oContenidoActivo.oContenido.sNombre);
		setSupportActionBar(tbHerramientas);

		// Config
		btnFlotante.setOnClickListener(this);

		// Pagina
		listaEdicion = new FLEdicionLista();
		// The fragment gets the same list object as estado, so later edits to lstDetalles only
		// need mActualizar on the fragment.
		listaEdicion.setLstDetalles(estado.oContenidoActivo.lstDetalles);
		adaptaPagina.addFragment(listaEdicion, estado.textoRecurso.sContenido);
		vpPaginaContenedor.setAdapter(adaptaPagina);

	}

	// Menú principal
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.m_edicion_lista, menu);

		// El tercer elemento solo se muestra si la lista ya existe
		menu.getItem(2).setVisible(this.estado.oContenidoActivo.oContenido.iId != 0);

		return super.onCreateOptionsMenu(menu);
	}

	// Oyente menú principal
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		final int iID = item.getItemId();
		if (iID == R.id.itmGuardar) {
			this.dGuardar = new FDListaGuardar();
			// A new list (id 0) opens the save dialog empty; an existing one shows its current
			// name and description.
			this.dGuardar.setNombre((estado.oContenidoActivo.oContenido.iId == 0) ? "" : this.estado.oContenidoActivo.oContenido.sNombre);
			this.dGuardar.setDescripcion((this.estado.oContenidoActivo.oContenido.iId != 0) ? this.estado.oContenidoActivo.oContenido.sDescripcion : "");
			this.dGuardar.setLstUsuarios(this.estado.lstUsuarios);
			this.dGuardar.setLstGrupos(this.estado.lstGrupos);
			this.dGuardar.show(getSupportFragmentManager(), this.dGuardar.sTag);
		} else if (iID == R.id.itmAbrir) {
			this.dAbrir = new FDListaAbrir();
			this.dAbrir.setLstMiListas(this.estado.lstMiListas);
			this.dAbrir.show(getSupportFragmentManager(), this.dAbrir.sTag);
		} else if (iID == R.id.itmEliminar) {
			this.dEliminar = new FDConfirmar();
			this.dEliminar.setTipo(this, 2);
			this.dEliminar.show(getSupportFragmentManager(), this.dEliminar.getsTag());
		} else if (iID == R.id.itmAyuda) {
			int iVisibilidad = (llAyuda.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE;
			llAyuda.setVisibility(iVisibilidad);
		} else {
			// Any other item id returns to the Contenido screen and finishes this one.
			startActivity(new Intent(this, Contenido.class));
			finish();
		}
		return true;
	}

	@Override
	public void onDialogItemClick(DialogFragment dialog, int which) {
		if (dialog == dAbrir) {
			// After the load, the fragment receives estado's current lstDetalles, and mRefrescar
			// also updates the toolbar title.
			this.vm.mCargarContenido(this, this.dAbrir.getoLista(which).iId, this.dAbrir.getoLista(which).iPPu);
			this.listaEdicion.setLstDetalles(this.estado.oContenidoActivo.lstDetalles);
			this.listaEdicion.mActualizar();
			mRefrescar();
		}
	}

	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		if (dialog == this.dGuardar) {
			// The name is required. After that the sharing record is rebuilt from the dialog: the
			// owner is the active user, iTVi 1 takes a user and iTVi 2 a group as iReferencia, and
			// any other value leaves iReferencia unset.
			if (!this.dGuardar.getNombre().isEmpty()) {
				this.estado.oContenidoActivo.oContenido.sNombre = this.dGuardar.getNombre();
				this.estado.oContenidoActivo.oContenido.sDescripcion = this.dGuardar.getDescripcion();

				this.estado.oContenidoActivo.oUsuarioContenido = new ObjUsuarioContenido();
				this.estado.oContenidoActivo.oUsuarioContenido.iUsu = this.estado.oUsuarioActivo.oUsuario.iId;
				this.estado.oContenidoActivo.oUsuarioContenido.iActivo = 1;

				this.estado.oContenidoActivo.oUsuarioContenido.iTPe = this.dGuardar.getPermiso();
				this.estado.oContenidoActivo.oUsuarioContenido.iTVi = this.dGuardar.getVisible();

				if (this.estado.oContenidoActivo.oUsuarioContenido.iTVi == 1) {
					this.estado.oContenidoActivo.oUsuarioContenido.iReferencia = this.dGuardar.getUsuario();
				} else if (this.estado.oContenidoActivo.oUsuarioContenido.iTVi == 2) {
					this.estado.oContenidoActivo.oUsuarioContenido.iReferencia = this.dGuardar.getGrupo();
				}

				// An empty detail list blocks saving. Otherwise id 0 creates the list and any
				// other id updates it, both in a background task.
				if (!this.estado.oContenidoActivo.lstDetalles.isEmpty()) {
					if (this.estado.oContenidoActivo.oContenido.iId == 0) {
						new HiloCrearLista(this, this.estado.oContenidoActivo).execute();
					} else {
						new HiloActualizarLista(this, this.estado.oContenidoActivo).execute();
					}
				} else {
					mMensaje(this.estado.textoRecurso.sCampoObligatorio + ": " + this.estado.textoRecurso.sContenido);
				}
			} else {
				mMensaje(this.estado.textoRecurso.sCampoObligatorio + ": " + this.estado.textoRecurso.sNombre);
			}
		} else if (dialog == this.dAgregar) {
			// Each selected index points into estado.lstContenidos. A content already present in
			// lstDetalles is counted but still appended; for example, choosing two items where one
			// is already listed adds both and reports 1.
			int iRepetidos = 0;
			for (int i = 0; i < this.dAgregar.mIndices().size(); i++) {
				ObjContenido o = this.estado.lstContenidos.get(this.dAgregar.mIndices().get(i));
				for (int j = 0; j < this.estado.oContenidoActivo.lstDetalles.size(); j++) {
					// Stop at the first match so that each selected content is counted at most
					// once.
					if (o.iId == this.estado.oContenidoActivo.lstDetalles.get(j).iComplemento1) {
						iRepetidos += 1;
						break;
					}
				}
				ObjDetalle oDetalle = new ObjDetalle();
				// New rows are active and carry the content id in iComplemento1, which
				// HEdicionLista uses to look up the name and description.
				oDetalle.iTCD = 31;
				oDetalle.iTDD = 9;
				oDetalle.iComplemento1 = o.iId;
				oDetalle.iActivo = 1;
				this.estado.oContenidoActivo.lstDetalles.add(oDetalle);
			}
			this.listaEdicion.setLstDetalles(this.estado.oContenidoActivo.lstDetalles);
			this.listaEdicion.mActualizar();

			if (iRepetidos > 0) {
				mMensaje("Se agrego contenido repetido: " + iRepetidos);
			}
		} else if (dialog == this.dEliminar) {
			new HiloEliminarLista(this, this.estado.oContenidoActivo).execute();
		} else if (dialog == this.getSupportFragmentManager().findFragmentByTag(this.estado.textoRecurso.sCambiar)) {
			FDCambioPosicion dCambio = (FDCambioPosicion) dialog;
			this.vm.mCambiarPosicion(dCambio.getiAntes(), dCambio.getiDespues());
			this.listaEdicion.setLstDetalles(this.estado.oContenidoActivo.lstDetalles);
			this.listaEdicion.mActualizar();
		} else if (dialog == this.getSupportFragmentManager().findFragmentByTag(this.estado.textoRecurso.sEliminar)) {
			FDConfirmar dEliminarRenglon = (FDConfirmar) dialog;
			// The row is only marked inactive, not removed, so the indices of the other rows stay
			// valid and the holder hides it. iID is the adapter position stored by HEdicionLista.
			this.estado.oContenidoActivo.lstDetalles.get(dEliminarRenglon.getiID()).iActivo = 0;
			this.listaEdicion.setLstDetalles(this.estado.oContenidoActivo.lstDetalles);
			this.listaEdicion.mActualizar();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == btnFlotante) {
			this.dAgregar = new FDListaAgregarContenido();
			this.dAgregar.setLstContenido(this.estado.lstContenidos);
			this.dAgregar.show(getSupportFragmentManager(), this.estado.textoRecurso.sAgregar);
		}
	}

	@Override
	public void mAjustes() {
		tbHerramientas.setTitle(this.estado.oContenidoActivo.oContenido.sNombre);
		setSupportActionBar(tbHerramientas);
		mMensaje(sMensaje);
		startActivity(new Intent(this, Contenido.class));
		finish();
	}

	@Override
	public void mRefrescar(){
		tbHerramientas.setTitle(this.estado.oContenidoActivo.oContenido.sNombre);
		setSupportActionBar(tbHerramientas);
		this.listaEdicion.setLstDetalles(this.estado.oContenidoActivo.lstDetalles);
		this.listaEdicion.mActualizar();
	}
}
