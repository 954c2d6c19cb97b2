// Injected into the remote pages by WebViewFragment; "Android" is its JSInterface.
(function () {
  function indicator() { return document.getElementById('no_internet'); }
  window.addOfflineIndicator = function (id) {
    if (document.getElementById(id)) return;
    var note = document.createElement('p');
    note.id = id;
    note.hidden = true;
    note.textContent = 'Keine Internetverbindung';
    document.body.insertBefore(note, document.body.firstChild);
    var form = document.querySelector('form');
    if (form) form.addEventListener('submit', function (event) {
      if (!note.hidden) { event.preventDefault(); Android.offlineCallback(); }
    });
  };
  window.activateOfflineIndicator = function () { if (indicator()) indicator().hidden = false; };
  window.deactivateOfflineIndicator = function () { if (indicator()) indicator().hidden = true; };
  // The link is caught by the app, which opens its own privacy page.
  window.addDatenschutzButton = function (link) {
    var a = document.createElement('a');
    a.href = link;
    a.textContent = 'Datenschutz';
    document.body.appendChild(a);
  };
  // Shows the header text, then lets the app hide its loading overlay.
  window.setInfoText = function (text) {
    var p = document.createElement('p');
    p.textContent = text;
    document.body.insertBefore(p, document.body.firstChild);
    Android.datenschutzCallback();
  };
})();
