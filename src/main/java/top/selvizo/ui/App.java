package top.selvizo.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjLog;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.ui.fragmento.FAdaptaPagina;
import top.selvizo.ui.interfaces.IDialogListener;
import top.selvizo.ui.interfaces.IDialogListenerLista;
import top.selvizo.ui.objeto.ObjSesion;


@SuppressWarnings("ALL")
public class App extends AppCompatActivity implements IDialogListenerLista, IDialogListener, View.OnClickListener, ViewPager.OnPageChangeListener {

  protected static final int CORTO=Snackbar.LENGTH_SHORT;
  private static final String GIRO ="giro";

  protected ObjLog oLog=new ObjLog();
  private boolean bPruebas;
  private String sTag="App";

    protected DrawerLayout dlCaja;
    protected NavigationView nvNavegacion;

  protected TabLayout tlPestanas;
  protected ViewPager2 vpPaginaContenedor;
  private int iResImagenBoton;
  private int iResImagenMenu;
  protected FloatingActionButton btnFlotante;
  protected FloatingActionButton btnFlotante2;

  protected ProgressBar pbProgreso;
  protected TextView lblPiePagina;
  protected LinearLayout llAyuda;

  protected static FAdaptaPagina adaptaPagina;
  private FAdaptaPagina adaptaPaginaPropia;

  protected Toolbar tbHerramientas;

  protected boolean bGiro =false;

  @Deprecated
  protected ObjSesion oSesion;

  @Deprecated
  protected Modelo modelo;


  @Override
  public void onCreate(Bundle savedInstanceState) {

    //Quitar barra de titulo, toca antes que la super
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

    //Quitar barra de estado, toca antes que la super
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

    super.onCreate(savedInstanceState);
    iResImagenBoton=R.drawable.i_buscar;
    iResImagenMenu=R.drawable.i_menu;

    mRestaurarCampos(savedInstanceState);

  }

  /**
   * Only a saved true is copied, so bGiro stays false on a first launch.
   */
  private void mRestaurarCampos(Bundle savedInstanceState) {
      if (savedInstanceState != null && savedInstanceState.getBoolean(GIRO,false))
          bGiro =savedInstanceState.getBoolean(GIRO);
  }

  protected void mDatosIniciales(String sTag) {
    try {
      // Assigned first so logging in the rest of this method and the other methods uses the
      // caller's tag.
      this.sTag=sTag;
      oSesion=ObjSesion.getInstance();
      oSesion.setoActivity(this);
      // The session and this activity each get a separate Modelo instance.
      oSesion.setModelo(new Modelo(this));
      modelo=new Modelo(this);
      // parseBoolean yields true only for "true" in any case. Any other value, or an exception
      // above, leaves every bPruebas-gated log off.
      bPruebas=Boolean.parseBoolean(getResources().getString(R.string.app_pruebas));
      mCrearLog(sTag,"mDatosIniciales","Entro");
    } catch (Exception e) {
      Log.d(sTag,"mDatosIniciales: " + e.getMessage());
    }
  }

  public void setiResImagenBoton(int iResImagenBoton) {
      this.iResImagenBoton = iResImagenBoton;
    }

  public void setiResImagenMenu(int iResImagenMenu) {
    this.iResImagenMenu = iResImagenMenu;
  }

  /**
   * Each view gets its own try so one failure does not stop the rest. Only the lines that
   * dereference a view (tab mode, button image, help visibility) can throw here, and they leave
   * the rest running.
   */
  protected void addComponentes() {
      // Activities tagged "Log" never record their own entries.
      if(!sTag.equals("Log"))
          mCrearLog(sTag,"addComponentes","Entro");

    try {
            tbHerramientas=findViewById(R.id.tbHerramientas);
      setSupportActionBar(tbHerramientas);
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }
    } catch (Exception e) {
      mLogExcepcion("Toolbar: " + e.getMessage());
    }

    try {
      // The field is static, so each activity that runs this replaces the adapter shared by all
      // instances.
      adaptaPagina = new FAdaptaPagina(this);
      adaptaPaginaPropia = adaptaPagina;
    } catch (Exception e) {
        mLogExcepcion("adaptaPagina : " + e.getMessage());
    }

    try {
            dlCaja =findViewById(R.id.dlCaja);
    } catch (Exception e) {
        mLogExcepcion("dlCaja : " + e.getMessage());
    }

    try {
            nvNavegacion =findViewById(R.id.nvMenu);
    } catch (Exception e) {
      mLogExcepcion("nvNavegacion: " + e.getMessage());
    }

    try {
            vpPaginaContenedor=findViewById(R.id.vpPaginaContenedor);
    } catch (Exception e) {
      mLogExcepcion("vpPaginaContenedor: " + e.getMessage());
    }

    try {
            tlPestanas = findViewById(R.id.tlPestanas);
      tlPestanas.setTabMode(TabLayout.MODE_FIXED);
    } catch (Exception e) {
      mLogExcepcion("tlPestanas: " + e.getMessage());
    }

    try {
            btnFlotante=findViewById(R.id.btnFlotante);
      // Icon setters must be called before this method to take effect.
      btnFlotante.setImageResource(iResImagenBoton);
    } catch (Exception e) {
      mLogExcepcion("btnFlotante: " + e.getMessage());
    }

    try {
            btnFlotante2=findViewById(R.id.btnFlotante2);
    } catch (Exception e) {
      mLogExcepcion("btnFlotante2: " + e.getMessage());
    }
    try {
      pbProgreso = findViewById(R.id.pbProgreso);
    } catch (Exception e) {
      mLogExcepcion("pbProgreso: " + e.getMessage());
    }

    try {
            lblPiePagina=findViewById(R.id.lblPiePagina);
    } catch (Exception e) {
      mLogExcepcion("lblPiePagina: " + e.getMessage());
    }
    try {
            llAyuda=findViewById(R.id.llAyuda);
      llAyuda.setVisibility(View.GONE);
    } catch (Exception e) {
      mLogExcepcion("llAyuda: " + e.getMessage());
    }

        try {
            // The menu icon replaces the up arrow only when a drawer exists.
            if (getSupportActionBar() != null && dlCaja!=null) {
                VectorDrawableCompat vd = VectorDrawableCompat.create(getResources(), iResImagenMenu, getTheme());
                getSupportActionBar().setHomeAsUpIndicator(vd);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            mLogExcepcion(getLocalClassName() + ": " + e.getMessage());
        }

    }


    protected void addEventos() {
        mCrearLog(sTag, "addEventos", "Entro");
    }

    public void mMensajeExcepxion(String sMensaje) {
    try {
      mLogExcepcion(sMensaje);
      // Anchored to the pager. If it is null, make throws, and the message is only logged and
      // never shown.
      Snackbar.make(vpPaginaContenedor, sMensaje, Snackbar.LENGTH_SHORT).show();
    } catch (Exception e) {
      mLog(sTag, e.getMessage());
    }
  }

  public void mMensajeExcepxion(int iRecurso) {
    try {
      mLogExcepcion(getString(iRecurso));
      Snackbar.make(vpPaginaContenedor, getString(iRecurso), Snackbar.LENGTH_SHORT).show();
    } catch (Exception e) {
      mLog(sTag, e.getMessage());
    }
  }

  public void mMensaje(String sMensaje) {
    try {
      // Logged through MLog whether or not bPruebas is set.
      MLog.getInstance(this).mLog(getClass().getSimpleName(), sMensaje);
      Snackbar.make(vpPaginaContenedor, sMensaje, Snackbar.LENGTH_SHORT).show();
    } catch (Exception e) {
      mLog(sTag, e.getMessage());
    }
  }

    @Deprecated
    public void mCrearLog(String sClase, String sMetodo, String sDescripcion) {
      if(bPruebas){
        oLog = new ObjLog();
        oLog.iTipo = 1;
        oLog.sClase = sClase;
        oLog.sMetodo = sMetodo;
        oLog.sDescripcion = sDescripcion;
        MLog.getInstance(this).mGuardar(oLog);
      }
    }

    public void mLog(String sDescripcion) {
      if(bPruebas) {
        oLog.iTipo = 1;
        oLog.sDescripcion = sDescripcion;
        MLog.getInstance(this).mGuardar(oLog);
      }
    }

    @Deprecated
    public void mLog(String sDescripcion,String sContenido) {
      if(bPruebas) {
        // The first argument becomes the description and the second the content. iTipo keeps
        // whatever the previous entry set.
        oLog.sDescripcion = sDescripcion;
        oLog.sContenido=sContenido;
        MLog.getInstance(this).mGuardar(oLog);
      }
    }

    @Deprecated
    public void mLogExcepcion(String sDescripcion) {
        // Marks the reused entry as type 2; mCrearLog and mLog(String) set type 1.
        if(bPruebas && oLog!=null){
            oLog.iTipo=2;
            oLog.sDescripcion=sDescripcion;
            MLog.getInstance(this).mGuardar(oLog);
        }
    }

    /**
     * Hooks for subclasses; the base only logs entry.
     */
    public void mBuscar(){
        mCrearLog(sTag,"mBuscar","Entro");
    }

    public void mAbrir(String sParametro){
        mCrearLog(sTag,"mAbrir","Entro");
    }

    public void mGuardar(){
        mCrearLog(sTag,"mGuardar","Entro");
    }

    public void mEliminar(){
        mCrearLog(sTag,"mEliminar","Entro");
    }

    public void mAjustes(){
        mCrearLog(sTag,"mAjustes","Entro");
    }

    public void mRefrescar(){
        mCrearLog(sTag,"mRefrescar","Entro");
    }

    public void mActualizar(){
        mCrearLog(sTag,"mActualizar","Entro");
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void mMostrarAvance(Integer[] paramsProgress,String sMensaje){

  }

  /**
   * True hides the pager and floating button and shows the progress bar; false does the reverse.
   */
  public void mMostrarBarraProgreso(boolean b){
    if(!sTag.equals("Log"))
      mCrearLog(sTag,"Barra progreso","Entro");
    try{
      vpPaginaContenedor.setVisibility(b? View.GONE:View.VISIBLE);
    }catch (Exception e){
      mLog(sTag,"vpPaginaContenedor: "+e.getMessage());
    }

    try{
        btnFlotante.setVisibility(b?View.GONE:View.VISIBLE);
    }catch (Exception e){
      mLog(sTag,"btnFlotante: "+e.getMessage());
    }
    try{
      pbProgreso.setVisibility(b? View.VISIBLE:View.GONE);
    }catch (Exception e){
      mLog(sTag,"pbProgreso: "+e.getMessage());
    }
      // Runs even for the "Log" tag.
      mLog("Salio");
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Any menu item, including home, clears the search text and closes the activity. The item is
    // always reported as handled.
    try{
            oSesion.setsBuscar("");
      finish();
    }catch (Exception e){
            mLog(sTag,e.getMessage());
    }
    return true;
  }

  public void onDialogPositiveClick(DialogFragment dialog) {
    if(!sTag.equals("Log"))
              mCrearLog(sTag,"onDialogPositiveClick","Entro");
      }

  @Override
  public void onDialogNegativeClick(DialogFragment dialog) {
    if(!sTag.equals("Log"))
        mCrearLog(sTag,"onDialogNegativeClick","Entro");
  }

  @Override
  public void onDialogNeutralClick(DialogFragment dialog) {
    if(!sTag.equals("Log"))
          mCrearLog(sTag,"onDialogNeutralClick","Entro");
      }

  @Override
  public void onDialogItemClick(DialogFragment dialog, int iSeleccion) {
    if(!sTag.equals("Log"))
      mCrearLog(sTag,"onDialogItemClick","Entro");
  }

    @Override
    protected void onResume() {
      super.onResume();
      try{
          if(!sTag.equals("Log"))
              mCrearLog(sTag,"onResume","Entro");
          // Registers the visible activity with the session so holders show messages on it. This
          // needs mDatosIniciales to have run first, or the exception is swallowed.
          oSesion.setoActivity(this);
    }catch (Exception e){
      }
    }

    @Override
    protected void onPause() {
        try{
            if(!sTag.equals("Log"))
                mCrearLog(sTag,"onPause","Entro");
      }catch (Exception e){
      }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adaptaPagina != null && adaptaPagina == adaptaPaginaPropia)
            adaptaPagina = null;
        adaptaPaginaPropia = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
      // Set on every save, so any recreated instance restores bGiro as true.
      bGiro =true;
      bundle.putBoolean(GIRO,bGiro);
    }

    public void mOpcionMenu(){
        mCrearLog(sTag,"mOpcionMenu","Entro");
    }

    @Override
    public void onClick(View v) {
        if(!sTag.equals("Log"))
              mCrearLog(sTag,"onClick","Entro");
      }


}
